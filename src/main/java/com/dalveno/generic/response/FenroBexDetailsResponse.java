package com.dalveno.generic.response;

public class FenroBexDetailsResponse extends DataResponse<FenroBexDetailsResponseData> {
}
