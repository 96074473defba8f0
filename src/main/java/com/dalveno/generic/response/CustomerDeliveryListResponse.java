package com.dalveno.generic.response;

public class CustomerDeliveryListResponse extends BaseResponse {
}
