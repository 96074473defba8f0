package com.dalveno.generic.response;

public class BaseMicroServiceAddResponse extends BaseMicroServiceResponse {
    private BaseMicroServiceAddResponseData data;

    public BaseMicroServiceAddResponseData getData() {
        return data;
    }
}
