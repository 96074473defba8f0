package com.dalveno.generic.response;

public class AppLogAddSuccessResponseData {
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
