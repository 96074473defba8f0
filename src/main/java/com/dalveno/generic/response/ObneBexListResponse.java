package com.dalveno.generic.response;

public class ObneBexListResponse extends DataResponse<ObneBexListResponseData> {
}
