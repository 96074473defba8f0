package com.dalveno.generic.response;

public class DailySalesTargetListResponse extends DataResponse<DailySalesTargetListResponseData> {
}
