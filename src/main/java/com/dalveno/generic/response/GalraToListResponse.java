package com.dalveno.generic.response;

public class GalraToListResponse extends DataResponse<GalraToListResponseData> {
}
