package com.dalveno.generic.response;

public class DistributorReturnStockListResponse extends DataResponse<DistributorReturnStockListResponseData> {
}
