package com.dalveno.generic.response;

public class DoctorDetailsResponse extends DataResponse<DoctorDetailsResponseData> {
}
