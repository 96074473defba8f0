package com.dalveno.generic.dto.examV2;

public class AnsweredQuestionDto {
    private String question;

    public String getQuestion() {
        return question;
    }
}
