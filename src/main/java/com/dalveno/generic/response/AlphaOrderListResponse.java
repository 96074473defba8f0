package com.dalveno.generic.response;

public class AlphaOrderListResponse extends DataResponse<AlphaOrderListResponseData> {
}
