package com.dalveno.generic.response;

public class DailyShiftListResponse extends DataResponse<DailyShiftListResponseData> {
}
