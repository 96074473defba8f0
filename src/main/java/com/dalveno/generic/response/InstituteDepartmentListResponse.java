package com.dalveno.generic.response;

public class InstituteDepartmentListResponse extends DataResponse<InstituteDepartmentListResponseData> {
}
