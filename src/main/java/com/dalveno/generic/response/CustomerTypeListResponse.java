package com.dalveno.generic.response;

public class CustomerTypeListResponse extends BaseResponse {
}
