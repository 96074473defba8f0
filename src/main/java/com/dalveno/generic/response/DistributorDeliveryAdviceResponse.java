package com.dalveno.generic.response;

public class DistributorDeliveryAdviceResponse extends BaseResponse {
}
