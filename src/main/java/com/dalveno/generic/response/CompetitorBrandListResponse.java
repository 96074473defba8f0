package com.dalveno.generic.response;

public class CompetitorBrandListResponse extends DataResponse<CompetitorBrandListResponseData> {
}
