package com.dalveno.generic.dto;

import java.util.List;

public class VisitTypeDTO extends BaseEntityDTO {
    private Boolean customerRequired;
    private Boolean doctorRequired;
    private List<VisitTypeFieldDTO> fieldList;
    private String name;
    private Boolean siteRequired;

    public Boolean getCustomerRequired() {
        return customerRequired;
    }

    public Boolean getDoctorRequired() {
        return doctorRequired;
    }

    public List<VisitTypeFieldDTO> getFieldList() {
        return fieldList;
    }

    public String getName() {
        return name;
    }

    public Boolean getSiteRequired() {
        return siteRequired;
    }

    public void setName(String name) {
        this.name = name;
    }
}
