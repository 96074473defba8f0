package com.dalveno.generic.dto;

public class DoctorMarketDTO extends BaseEntityDTO {
    private Integer averagePrescriptionCount;
    private GalvaNixDTO category;
    private MarketDTO market;
    private Boolean topDoctor;

    public Integer getAveragePrescriptionCount() {
        return averagePrescriptionCount;
    }

    public GalvaNixDTO getCategory() {
        return category;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public Boolean getTopDoctor() {
        return topDoctor;
    }

    public void setAveragePrescriptionCount(Integer averagePrescriptionCount) {
        this.averagePrescriptionCount = averagePrescriptionCount;
    }

    public void setCategory(GalvaNixDTO category) {
        this.category = category;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }
}
