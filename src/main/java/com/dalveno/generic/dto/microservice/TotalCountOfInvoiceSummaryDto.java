package com.dalveno.generic.dto.microservice;

public class TotalCountOfInvoiceSummaryDto {
    private Double amount;
    private Integer count;

    public Double getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
    }
}
