package com.dalveno.generic.response;

public class CheckResponse extends DataResponse<Object> {
}
