package com.dalveno.generic.response;

public class InvoiceListResponse extends DataResponse<InvoiceListResponseData> {
}
