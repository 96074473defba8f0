package com.dalveno.generic.response;

public class UserUploadProfileImageResponseData {
    private String image;

    public String getImage() {
        return image;
    }
}
