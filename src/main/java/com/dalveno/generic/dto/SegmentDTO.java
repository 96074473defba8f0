package com.dalveno.generic.dto;

public class SegmentDTO extends BaseEntityDTO {
    private Boolean forChemist;
    private Boolean forDoctor;
    private Boolean forProduct;
    private String name;

    public Boolean getForChemist() {
        return forChemist;
    }

    public Boolean getForDoctor() {
        return forDoctor;
    }

    public Boolean getForProduct() {
        return forProduct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
