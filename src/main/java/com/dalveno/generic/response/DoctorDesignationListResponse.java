package com.dalveno.generic.response;

public class DoctorDesignationListResponse extends DataResponse<DoctorDesignationListResponseData> {
}
