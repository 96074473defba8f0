package com.dalveno.generic.response;

public class InvoiceTypeListResponse extends DataResponse<InvoiceTypeListResponseData> {
}
