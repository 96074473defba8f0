package com.dalveno.generic.dto;

public class InstituteMarketDTO extends BaseEntityDTO {
    private MarketDTO market;

    public MarketDTO getMarket() {
        return market;
    }
}
