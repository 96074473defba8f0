package com.dalveno.generic.response;

public class CurrentStockOfProductsListResponse extends DataResponse<CurrentStockOfProductsListResponseData> {
}
