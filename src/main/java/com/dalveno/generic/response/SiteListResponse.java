package com.dalveno.generic.response;

public class SiteListResponse extends DataResponse<SiteListResponseData> {
}
