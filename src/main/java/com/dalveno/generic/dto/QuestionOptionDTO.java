package com.dalveno.generic.dto;

public class QuestionOptionDTO extends BaseEntityDTO {
    private String option;

    public String getOption() {
        return option;
    }
}
