package com.dalveno.generic.dto;

public class DailyTaDaAndMonthlyExpenseDTO {
    private Double da;
    private Double ta;

    public Double getDa() {
        return da;
    }

    public Double getTa() {
        return ta;
    }
}
