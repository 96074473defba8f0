package com.dalveno.generic.response;

public class ReturnReasonListResponse extends DataResponse<ReturnReasonListResponseData> {
}
