package com.dalveno.generic.response;

public class DistributorDetailsResponse extends DataResponse<DistributorDetailsResponseData> {
}
