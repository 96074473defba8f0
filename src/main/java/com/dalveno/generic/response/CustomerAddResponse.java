package com.dalveno.generic.response;

public class CustomerAddResponse extends BaseResponse {
}
