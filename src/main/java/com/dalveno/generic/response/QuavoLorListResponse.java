package com.dalveno.generic.response;

public class QuavoLorListResponse extends DataResponse<QuavoLorListResponseData> {
}
