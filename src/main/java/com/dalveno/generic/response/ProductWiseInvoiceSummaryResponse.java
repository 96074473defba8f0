package com.dalveno.generic.response;

public class ProductWiseInvoiceSummaryResponse extends DataResponse<ProductWiseInvoiceSummaryResponseData> {
}
