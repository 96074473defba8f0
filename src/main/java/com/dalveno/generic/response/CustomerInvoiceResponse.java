package com.dalveno.generic.response;

public class CustomerInvoiceResponse extends BaseResponse {
}
