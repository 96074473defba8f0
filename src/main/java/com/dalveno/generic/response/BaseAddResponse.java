package com.dalveno.generic.response;

public class BaseAddResponse extends DataResponse<BaseAddResponseData> {
}
