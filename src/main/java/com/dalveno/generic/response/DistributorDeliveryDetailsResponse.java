package com.dalveno.generic.response;

public class DistributorDeliveryDetailsResponse extends BaseResponse {
}
