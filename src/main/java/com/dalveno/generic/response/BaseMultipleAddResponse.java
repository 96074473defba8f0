package com.dalveno.generic.response;

public class BaseMultipleAddResponse extends BaseResponse {
}
