package com.dalveno.generic.dto;

public class VisitFieldDTO extends BaseEntityDTO {
    private VisitTypeFieldDTO field;
    private String fieldDescription;
    private String value;

    public VisitTypeFieldDTO getField() {
        return field;
    }

    public String getFieldDescription() {
        return fieldDescription;
    }

    public String getValue() {
        return value;
    }

    public void setField(VisitTypeFieldDTO field) {
        this.field = field;
    }

    public void setFieldDescription(String fieldDescription) {
        this.fieldDescription = fieldDescription;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
