package com.dalveno.generic.dto;

public class CompetitorProductRequestFromMobileDto {
    private Long competitorBrandId;
    private String competitorBrandName;
    private Long competitorId;
    private String name;
    private Double tradePrice;

    public void setCompetitorBrandId(Long competitorBrandId) {
        this.competitorBrandId = competitorBrandId;
    }

    public void setCompetitorBrandName(String competitorBrandName) {
        this.competitorBrandName = competitorBrandName;
    }

    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTradePrice(Double tradePrice) {
        this.tradePrice = tradePrice;
    }
}
