package com.dalveno.generic.response;

public class ZenbeTecListResponse extends DataResponse<ZenbeTecListResponseData> {
}
