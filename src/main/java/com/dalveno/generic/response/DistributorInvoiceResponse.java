package com.dalveno.generic.response;

public class DistributorInvoiceResponse extends BaseResponse {
}
