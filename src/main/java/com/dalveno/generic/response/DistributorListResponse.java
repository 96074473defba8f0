package com.dalveno.generic.response;

public class DistributorListResponse extends DataResponse<DistributorListResponseData> {
}
