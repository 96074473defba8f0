package com.dalveno.generic.response;

public class VeldeTroAllocationListResponse extends DataResponse<VeldeTroAllocationListResponseData> {
}
