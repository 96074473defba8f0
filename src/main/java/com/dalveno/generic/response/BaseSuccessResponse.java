package com.dalveno.generic.response;

public class BaseSuccessResponse extends DataResponse<BaseSuccessResponseData> {
}
