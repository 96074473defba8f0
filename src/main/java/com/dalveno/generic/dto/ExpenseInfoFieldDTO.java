package com.dalveno.generic.dto;

public class ExpenseInfoFieldDTO extends BaseEntityDTO {
    private String fieldName;
    private Boolean required;

    public String getFieldName() {
        return fieldName;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }
}
