package com.dalveno.generic.dto.microservice;

public class TotalCountOfInvoiceSummaryDto {
    private double amount;
    private int count;

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }
}
