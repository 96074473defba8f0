package com.dalveno.generic.response;

public class RalbeNorListResponse extends DataResponse<RalbeNorListResponseData> {
}
