package com.dalveno.generic.response;

public class DoctorVisitDetailsResponse extends DataResponse<DoctorVisitDetailsResponseData> {
}
