package com.dalveno.generic.dto;

public class MobileDashboardOrderCountAndAmountDTO {
    private Double amount;
    private Integer orderFrom;

    public Double getAmount() {
        return amount;
    }

    public Integer getOrderFrom() {
        return orderFrom;
    }
}
