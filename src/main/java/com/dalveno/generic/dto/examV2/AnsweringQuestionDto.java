package com.dalveno.generic.dto.examV2;

public class AnsweringQuestionDto {
    private String question;
    private Integer seq;

    public String getQuestion() {
        return question;
    }

    public Integer getSeq() {
        return seq;
    }
}
