package com.dalveno.generic.response;

public class MobileDashboardDoctorVisitCountResponse extends DataResponse<MobileDashboardDoctorVisitCountResponseData> {
}
