package com.dalveno.generic.dto;

public class SiteMarketDTO extends BaseEntityDTO {
    private MarketDTO market;

    public MarketDTO getMarket() {
        return market;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }
}
