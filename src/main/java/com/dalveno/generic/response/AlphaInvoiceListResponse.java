package com.dalveno.generic.response;

public class AlphaInvoiceListResponse extends BaseResponse {
}
