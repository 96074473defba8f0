package com.dalveno.generic.dto;

public class UserFirebaseInfoDTO {
    private String token;
    private UserDTO user;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}
