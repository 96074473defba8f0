package com.dalveno.generic.response;

public class CompetitorProductDetailsResponse extends DataResponse<CompetitorProductDetailsResponseData> {
}
