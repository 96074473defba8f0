package com.dalveno.generic.response;

public class DistributionRouteListResponse extends DataResponse<DistributionRouteListResponseData> {
}
