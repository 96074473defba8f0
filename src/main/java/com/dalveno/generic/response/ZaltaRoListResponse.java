package com.dalveno.generic.response;

public class ZaltaRoListResponse extends DataResponse<ZaltaRoListResponseData> {
}
