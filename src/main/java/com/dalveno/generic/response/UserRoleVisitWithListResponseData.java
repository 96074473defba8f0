package com.dalveno.generic.response;

import com.dalveno.generic.dto.UserRoleDTO;

public class UserRoleVisitWithListResponseData extends BaseListResponseData<UserRoleDTO> {
}
