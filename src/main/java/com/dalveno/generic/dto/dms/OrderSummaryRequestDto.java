package com.dalveno.generic.dto.dms;

import java.util.List;

public class OrderSummaryRequestDto {
    private String fromDate;
    private List<Long> marketIdList;
    private String toDate;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMarketIdList(List<Long> marketIdList) {
        this.marketIdList = marketIdList;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
