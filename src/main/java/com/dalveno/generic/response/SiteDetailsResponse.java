package com.dalveno.generic.response;

public class SiteDetailsResponse extends DataResponse<SiteDetailsResponseData> {
}
