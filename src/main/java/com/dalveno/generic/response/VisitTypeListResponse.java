package com.dalveno.generic.response;

public class VisitTypeListResponse extends DataResponse<VisitTypeListResponseData> {
}
