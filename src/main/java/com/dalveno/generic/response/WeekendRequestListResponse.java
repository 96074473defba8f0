package com.dalveno.generic.response;

public class WeekendRequestListResponse extends DataResponse<WeekendRequestListResponseData> {
}
