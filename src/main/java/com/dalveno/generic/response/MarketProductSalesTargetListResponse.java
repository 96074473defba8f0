package com.dalveno.generic.response;

public class MarketProductSalesTargetListResponse extends DataResponse<MarketProductSalesTargetListResponseData> {
}
