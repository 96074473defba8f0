package com.dalveno.generic.response;

public class DailyPelreRaListResponse extends DataResponse<DailyPelreRaListResponseData> {
}
