package com.dalveno.generic.dto;

import java.util.List;

public class SurveyDTO extends BaseEntityDTO {
    private String description;
    private String examValidFrom;
    private String examValidTo;
    private String name;
    private List<SurveyQuestionDTO> questionList;
    private Double score;

    public String getDescription() {
        return description;
    }

    public String getExamValidFrom() {
        return examValidFrom;
    }

    public String getExamValidTo() {
        return examValidTo;
    }

    public String getName() {
        return name;
    }

    public List<SurveyQuestionDTO> getQuestionList() {
        return questionList;
    }

    public Double getScore() {
        return score;
    }

    public void setQuestionList(List<SurveyQuestionDTO> questionList) {
        this.questionList = questionList;
    }
}
