package com.dalveno.generic.response;

import com.dalveno.generic.dto.UserDTO;

public class UserListResponseData extends BaseListResponseData<UserDTO> {
}
