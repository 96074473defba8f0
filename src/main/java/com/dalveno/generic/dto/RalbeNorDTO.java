package com.dalveno.generic.dto;

public class RalbeNorDTO {
    private String name;
    private String value;
    private String valueType;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }
}
