package com.dalveno.generic.response;

public class InstituteListResponse extends DataResponse<InstituteListResponseData> {
}
