package com.dalveno.generic.dto;

public class VisitTypeFieldDTO extends BaseEntityDTO {
    private String dataType;
    private String name;
    private Boolean required;
    private Integer sequence;

    public String getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setName(String name) {
        this.name = name;
    }
}
