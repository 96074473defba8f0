package com.dalveno.generic.response;

public class OrderSummaryByProductResponse extends DataResponse<OrderSummaryByProductResponseData> {
}
