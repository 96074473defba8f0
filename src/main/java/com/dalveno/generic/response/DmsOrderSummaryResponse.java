package com.dalveno.generic.response;

public class DmsOrderSummaryResponse extends DataResponse<DmsOrderSummaryResponseData> {
}
