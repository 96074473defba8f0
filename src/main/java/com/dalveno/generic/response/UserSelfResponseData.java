package com.dalveno.generic.response;

import com.dalveno.generic.dto.UserDTO;

public class UserSelfResponseData {
    private UserDTO user;

    public UserDTO getUser() {
        return user;
    }
}
