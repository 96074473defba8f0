package com.dalveno.generic.dto;

public class ContactTypeDTO extends BaseEntityDTO {
    private String name;
    private Boolean requiredForChemist;
    private Boolean requiredForDoctor;

    public String getName() {
        return name;
    }

    public Boolean getRequiredForChemist() {
        return requiredForChemist;
    }

    public Boolean getRequiredForDoctor() {
        return requiredForDoctor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequiredForChemist(Boolean requiredForChemist) {
        this.requiredForChemist = requiredForChemist;
    }

    public void setRequiredForDoctor(Boolean requiredForDoctor) {
        this.requiredForDoctor = requiredForDoctor;
    }
}
