package com.dalveno.generic.response;

public class PrescriptionMarketRxCalendarListResponse extends DataResponse<PrescriptionMarketRxCalendarListResponseData> {
}
