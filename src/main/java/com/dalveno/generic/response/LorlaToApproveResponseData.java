package com.dalveno.generic.response;

public class LorlaToApproveResponseData {
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
