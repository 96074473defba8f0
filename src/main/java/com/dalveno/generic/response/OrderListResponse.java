package com.dalveno.generic.response;

public class OrderListResponse extends DataResponse<OrderListResponseData> {
}
