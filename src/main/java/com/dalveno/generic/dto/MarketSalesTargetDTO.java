package com.dalveno.generic.dto;

public class MarketSalesTargetDTO {
    private Double achievedAmount;
    private MarketDTO market;
    private Double targetAmount;

    public Double getAchievedAmount() {
        return achievedAmount;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public Double getTargetAmount() {
        return targetAmount;
    }
}
