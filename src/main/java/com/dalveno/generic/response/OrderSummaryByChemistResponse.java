package com.dalveno.generic.response;

public class OrderSummaryByChemistResponse extends DataResponse<OrderSummaryByChemistResponseData> {
}
