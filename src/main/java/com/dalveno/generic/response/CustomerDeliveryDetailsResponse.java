package com.dalveno.generic.response;

public class CustomerDeliveryDetailsResponse extends BaseResponse {
}
