package com.dalveno.generic.response;

public class BaseMicroServiceApproveResponse extends BaseMicroServiceResponse {
    private BaseMicroServiceApproveResponseData data;

    public BaseMicroServiceApproveResponseData getData() {
        return data;
    }
}
