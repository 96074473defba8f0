package com.dalveno.generic.dto;

public class CompetitorBrandDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
