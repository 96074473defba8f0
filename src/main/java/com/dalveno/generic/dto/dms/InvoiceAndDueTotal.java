package com.dalveno.generic.dto.dms;

public class InvoiceAndDueTotal {
    private Double due;
    private Double netPayable;
    private Double paid;

    public Double getDue() {
        return due;
    }

    public Double getNetPayable() {
        return netPayable;
    }

    public Double getPaid() {
        return paid;
    }
}
