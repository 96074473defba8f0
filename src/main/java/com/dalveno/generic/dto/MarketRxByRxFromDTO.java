package com.dalveno.generic.dto;

import java.util.List;

public class MarketRxByRxFromDTO {
    private MarketDTO market;
    private List<RxFromCount> rxFromList;
    private Integer totalRxCount;

    public MarketDTO getMarket() {
        return market;
    }

    public List<RxFromCount> getRxFromList() {
        return rxFromList;
    }

    public Integer getTotalRxCount() {
        return totalRxCount;
    }

    public static class RxFromCount {
        private Integer count;
        private PrescriptionTypeDTO rxFrom;

        public Integer getCount() {
            return count;
        }

        public PrescriptionTypeDTO getRxFrom() {
            return rxFrom;
        }
    }
}
