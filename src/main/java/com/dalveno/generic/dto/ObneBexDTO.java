package com.dalveno.generic.dto;

public class ObneBexDTO extends BaseEntityDTO {
    private String name;
    private Boolean required;

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }
}
