package com.dalveno.generic.response;

public class PaymentListResponse extends DataResponse<PaymentListResponseData> {
}
