package com.dalveno.generic.dto;

public class InstituteTypeDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
