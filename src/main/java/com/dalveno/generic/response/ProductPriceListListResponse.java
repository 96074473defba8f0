package com.dalveno.generic.response;

public class ProductPriceListListResponse extends DataResponse<ProductPriceListListResponseData> {
}
