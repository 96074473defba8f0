package com.dalveno.generic.dto;

public class InstituteDepartmentDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
