package com.dalveno.generic.response;

public class LocationUserLocationListResponse extends DataResponse<LocationUserLocationListResponseData> {
}
