package com.dalveno.generic.dto;

public class MonthlyAllowanceDTO {
    private Double allowance;
    private String name;

    public Double getAllowance() {
        return allowance;
    }

    public String getName() {
        return name;
    }

    public void setAllowance(Double allowance) {
        this.allowance = allowance;
    }

    public void setName(String name) {
        this.name = name;
    }
}
