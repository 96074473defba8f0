package com.dalveno.generic.response;

public class ChamberTypeListResponse extends DataResponse<ChamberTypeListResponseData> {
}
