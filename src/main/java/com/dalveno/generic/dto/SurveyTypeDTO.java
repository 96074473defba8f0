package com.dalveno.generic.dto;

public class SurveyTypeDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
