package com.dalveno.generic.response;

public class CompetitorListResponse extends DataResponse<CompetitorListResponseData> {
}
