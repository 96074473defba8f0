package com.dalveno.generic.dto;

public class DailySalesTargetDTO {
    private Double achievedAmount;
    private MarketDTO market;
    private Double targetAmount;
    private String targetDate;

    public Double getAchievedAmount() {
        return achievedAmount;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public Double getTargetAmount() {
        return targetAmount;
    }

    public String getTargetDate() {
        return targetDate;
    }
}
