package com.dalveno.generic.response;

public class StockListResponse extends DataResponse<StockListResponseData> {
}
