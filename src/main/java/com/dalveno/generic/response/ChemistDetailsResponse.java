package com.dalveno.generic.response;

public class ChemistDetailsResponse extends DataResponse<ChemistDetailsResponseData> {
}
