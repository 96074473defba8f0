package com.dalveno.generic.response;

public class WeekendDetailsResponse extends DataResponse<WeekendDetailsResponseData> {
}
