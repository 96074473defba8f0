package com.dalveno.generic.dto;

public class CompetitorProductDTO extends BaseEntityDTO {
    private String code;
    private CompetitorDTO competitor;
    private String name;
    private Double tradePrice;

    public String getCode() {
        return code;
    }

    public CompetitorDTO getCompetitor() {
        return competitor;
    }

    public String getName() {
        return name;
    }

    public Double getTradePrice() {
        return tradePrice;
    }

    public void setName(String name) {
        this.name = name;
    }
}
