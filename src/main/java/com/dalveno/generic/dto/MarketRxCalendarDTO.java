package com.dalveno.generic.dto;

public class MarketRxCalendarDTO {
    private MarketDTO market;
    private Integer totalChamberRxCount;
    private Integer totalPrescriberCount;
    private Integer totalRxCount;

    public MarketDTO getMarket() {
        return market;
    }

    public Integer getTotalChamberRxCount() {
        return totalChamberRxCount;
    }

    public Integer getTotalPrescriberCount() {
        return totalPrescriberCount;
    }

    public Integer getTotalRxCount() {
        return totalRxCount;
    }

    public void setTotalChamberRxCount(Integer totalChamberRxCount) {
        this.totalChamberRxCount = totalChamberRxCount;
    }
}
