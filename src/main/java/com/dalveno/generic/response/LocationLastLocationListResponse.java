package com.dalveno.generic.response;

public class LocationLastLocationListResponse extends BaseResponse {
}
