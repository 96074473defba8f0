package com.dalveno.generic.response;

public class AppLogAddSuccessResponse extends DataResponse<AppLogAddSuccessResponseData> {
}
