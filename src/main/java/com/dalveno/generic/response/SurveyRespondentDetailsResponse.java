package com.dalveno.generic.response;

public class SurveyRespondentDetailsResponse extends DataResponse<SurveyRespondentDetailsResponseData> {
}
