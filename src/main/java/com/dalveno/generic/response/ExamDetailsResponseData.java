package com.dalveno.generic.response;

import com.dalveno.generic.dto.SurveyDTO;

public class ExamDetailsResponseData {
    private SurveyDTO examDetails;

    public SurveyDTO getExamDetails() {
        return examDetails;
    }
}
