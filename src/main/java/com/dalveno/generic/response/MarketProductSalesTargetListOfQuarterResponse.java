package com.dalveno.generic.response;

public class MarketProductSalesTargetListOfQuarterResponse extends DataResponse<MarketProductSalesTargetListOfQuarterResponseData> {
}
