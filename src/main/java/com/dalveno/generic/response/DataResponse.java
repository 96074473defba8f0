package com.dalveno.generic.response;

/**
 * A reply whose payload sits under "Data"; each typed reply names the payload class.
 */
public class DataResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
