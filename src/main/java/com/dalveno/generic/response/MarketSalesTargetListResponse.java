package com.dalveno.generic.response;

public class MarketSalesTargetListResponse extends DataResponse<MarketSalesTargetListResponseData> {
}
