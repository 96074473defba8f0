package com.dalveno.generic.response;

public class LocationUserLocationListResponse extends BaseResponse {
}
