package com.dalveno.generic.dto;

public class SubSpecialityDTO extends BaseEntityDTO {
    private String name;
    private SpecialityDTO speciality;

    public String getName() {
        return name;
    }

    public SpecialityDTO getSpeciality() {
        return speciality;
    }

    public void setName(String name) {
        this.name = name;
    }
}
