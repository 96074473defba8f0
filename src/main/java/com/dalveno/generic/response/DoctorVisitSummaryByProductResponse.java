package com.dalveno.generic.response;

public class DoctorVisitSummaryByProductResponse extends DataResponse<DoctorVisitSummaryByProductResponseData> {
}
