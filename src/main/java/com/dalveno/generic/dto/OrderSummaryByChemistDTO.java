package com.dalveno.generic.dto;

public class OrderSummaryByChemistDTO {
    private ChemistDTO chemist;
    private Double orderAmount;
    private Integer orderCount;

    public ChemistDTO getChemist() {
        return chemist;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setChemist(ChemistDTO chemist) {
        this.chemist = chemist;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }
}
