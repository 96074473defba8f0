package com.dalveno.generic.response;

public class SynoRioDetailsResponse extends DataResponse<SynoRioDetailsResponseData> {
}
