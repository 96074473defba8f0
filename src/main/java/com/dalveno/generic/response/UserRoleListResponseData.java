package com.dalveno.generic.response;

import com.dalveno.generic.dto.UserRoleDTO;

public class UserRoleListResponseData extends BaseListResponseData<UserRoleDTO> {
}
