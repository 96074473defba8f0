package com.dalveno.generic.response;

public class ProductBrandTelvoVexListResponse extends DataResponse<ProductBrandTelvoVexListResponseData> {
}
