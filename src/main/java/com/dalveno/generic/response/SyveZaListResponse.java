package com.dalveno.generic.response;

public class SyveZaListResponse extends DataResponse<SyveZaListResponseData> {
}
