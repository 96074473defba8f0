package com.dalveno.generic.response;

public class TransportListResponse extends DataResponse<TransportListResponseData> {
}
