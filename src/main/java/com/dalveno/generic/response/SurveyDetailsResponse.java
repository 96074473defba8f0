package com.dalveno.generic.response;

public class SurveyDetailsResponse extends DataResponse<SurveyDetailsResponseData> {
}
