package com.dalveno.generic.dto;

import java.io.Serializable;
import java.util.List;

public class SurveyQuestionDTO implements Serializable {
    private List<SurveyAnswerDTO> answerList;
    private List<QuestionOptionDTO> optionList;
    private String question;
    private String questionType;
    private Integer score;

    public List<SurveyAnswerDTO> getAnswerList() {
        return answerList;
    }

    public List<QuestionOptionDTO> getOptionList() {
        return optionList;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public Integer getScore() {
        return score;
    }

    public void setAnswerList(List<SurveyAnswerDTO> answerList) {
        this.answerList = answerList;
    }
}
