package com.dalveno.generic.response;

public class MarketWiseInvoiceSummaryResponse extends DataResponse<MarketWiseInvoiceSummaryResponseData> {
}
