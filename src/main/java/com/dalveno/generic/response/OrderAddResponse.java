package com.dalveno.generic.response;

public class OrderAddResponse extends DataResponse<OrderAddResponseData> {
}
