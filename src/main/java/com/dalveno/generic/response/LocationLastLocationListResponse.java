package com.dalveno.generic.response;

public class LocationLastLocationListResponse extends DataResponse<LocationLastLocationListResponseData> {
}
