package com.dalveno.generic.response;

public class LanteRixDetailsResponse extends DataResponse<LanteRixDetailsResponseData> {
}
