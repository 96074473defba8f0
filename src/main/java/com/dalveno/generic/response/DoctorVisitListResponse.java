package com.dalveno.generic.response;

public class DoctorVisitListResponse extends DataResponse<DoctorVisitListResponseData> {
}
