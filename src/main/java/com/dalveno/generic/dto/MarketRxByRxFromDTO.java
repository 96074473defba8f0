package com.dalveno.generic.dto;

public class MarketRxByRxFromDTO {
    private MarketDTO market;

    public MarketDTO getMarket() {
        return market;
    }
}
