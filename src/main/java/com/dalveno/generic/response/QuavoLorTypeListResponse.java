package com.dalveno.generic.response;

public class QuavoLorTypeListResponse extends DataResponse<QuavoLorTypeListResponseData> {
}
