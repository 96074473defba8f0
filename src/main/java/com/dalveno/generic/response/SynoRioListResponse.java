package com.dalveno.generic.response;

public class SynoRioListResponse extends DataResponse<SynoRioListResponseData> {
}
