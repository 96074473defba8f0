package com.dalveno.generic.response;

public class PrescriptionDetailsResponse extends DataResponse<PrescriptionDetailsResponseData> {
}
