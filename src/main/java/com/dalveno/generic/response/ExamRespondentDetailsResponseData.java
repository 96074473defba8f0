package com.dalveno.generic.response;

import com.dalveno.generic.dto.SurveyRespondentDTO;

public class ExamRespondentDetailsResponseData {
    private SurveyRespondentDTO surveyRespondent;

    public SurveyRespondentDTO getSurveyRespondent() {
        return surveyRespondent;
    }
}
