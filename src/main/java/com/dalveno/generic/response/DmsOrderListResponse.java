package com.dalveno.generic.response;

public class DmsOrderListResponse extends DataResponse<DmsOrderListResponseData> {
}
