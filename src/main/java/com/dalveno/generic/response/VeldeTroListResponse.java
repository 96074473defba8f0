package com.dalveno.generic.response;

public class VeldeTroListResponse extends DataResponse<VeldeTroListResponseData> {
}
