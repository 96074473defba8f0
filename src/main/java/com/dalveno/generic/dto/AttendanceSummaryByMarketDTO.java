package com.dalveno.generic.dto;

public class AttendanceSummaryByMarketDTO {
    private Integer attendedCount;
    private MarketDTO market;
    private Integer userCount;

    public Integer getAttendedCount() {
        return attendedCount;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public Integer getUserCount() {
        return userCount;
    }
}
