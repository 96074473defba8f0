package com.dalveno.generic.dto.dms;

public class InvoiceAndDueTotal {
    private double due;
    private double netPayable;
    private double paid;

    public double getDue() {
        return due;
    }

    public double getNetPayable() {
        return netPayable;
    }

    public double getPaid() {
        return paid;
    }
}
