package com.dalveno.generic.response;

public class DmsPaymentListResponse extends DataResponse<DmsPaymentListResponseData> {
}
