package com.dalveno.generic.response;

public class AlphaInvoiceListResponse extends DataResponse<AlphaInvoiceListResponseData> {
}
