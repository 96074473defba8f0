package com.dalveno.generic.response;

public class SalesReturnListResponse extends DataResponse<SalesReturnListResponseData> {
}
