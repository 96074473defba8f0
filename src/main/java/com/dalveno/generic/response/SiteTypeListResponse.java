package com.dalveno.generic.response;

public class SiteTypeListResponse extends DataResponse<SiteTypeListResponseData> {
}
