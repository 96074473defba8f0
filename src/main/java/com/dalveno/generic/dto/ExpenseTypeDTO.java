package com.dalveno.generic.dto;

import java.util.List;

public class ExpenseTypeDTO extends BaseEntityDTO {
    private List<ExpenseInfoFieldDTO> fieldList;
    private Boolean imageRequired;
    private String name;

    public List<ExpenseInfoFieldDTO> getFieldList() {
        return fieldList;
    }

    public Boolean getImageRequired() {
        return imageRequired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
