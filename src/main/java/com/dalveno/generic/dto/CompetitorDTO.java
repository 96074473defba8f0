package com.dalveno.generic.dto;

public class CompetitorDTO extends BaseEntityDTO {
    private String name;
    private String shortName;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }
}
