package com.dalveno.generic.response;

public class BaseMicroServiceApproveResponseData {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
