package com.dalveno.generic.response;

public class ChemistWiseInvoiceSummaryResponse extends DataResponse<ChemistWiseInvoiceSummaryResponseData> {
}
