package com.dalveno.generic.dto;

public class MarketProductTargetInQuarterDTO {
    private Double achievedAmount;
    private Double achievedQuantity;
    private MarketDTO market;
    private ProductDTO product;
    private Double targetAmount;
    private Double targetQuantity;

    public Double getAchievedAmount() {
        return achievedAmount;
    }

    public Double getAchievedQuantity() {
        return achievedQuantity;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public Double getTargetAmount() {
        return targetAmount;
    }

    public Double getTargetQuantity() {
        return targetQuantity;
    }
}
