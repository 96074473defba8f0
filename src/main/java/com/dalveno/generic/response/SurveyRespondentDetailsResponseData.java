package com.dalveno.generic.response;

import com.dalveno.generic.dto.SurveyRespondentDTO;

public class SurveyRespondentDetailsResponseData {
    private SurveyRespondentDTO surveyRespondent;

    public SurveyRespondentDTO getSurveyRespondent() {
        return surveyRespondent;
    }
}
