package com.dalveno.generic.dto;

public class ExpenseInfoDTO extends BaseEntityDTO {
    private ExpenseInfoFieldDTO field;
    private String value;

    public ExpenseInfoFieldDTO getField() {
        return field;
    }

    public String getValue() {
        return value;
    }

    public void setField(ExpenseInfoFieldDTO field) {
        this.field = field;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
