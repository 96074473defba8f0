package com.dalveno.generic.response;

public class ProductAndCompetitorProductListResponse extends DataResponse<ProductAndCompetitorProductListResponseData> {
}
