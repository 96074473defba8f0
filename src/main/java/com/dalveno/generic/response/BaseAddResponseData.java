package com.dalveno.generic.response;

public class BaseAddResponseData {
    private Long id;
    private boolean value;

    public Long getId() {
        return id;
    }

    public boolean isValue() {
        return value;
    }
}
