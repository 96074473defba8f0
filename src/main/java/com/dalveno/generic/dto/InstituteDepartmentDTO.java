package com.dalveno.generic.dto;

public class InstituteDepartmentDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
