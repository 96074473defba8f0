package com.dalveno.generic.response;

public class PelreRaListResponse extends DataResponse<PelreRaListResponseData> {
}
