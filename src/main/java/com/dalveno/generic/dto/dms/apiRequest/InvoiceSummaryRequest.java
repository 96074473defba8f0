package com.dalveno.generic.dto.dms.apiRequest;

import java.util.List;

public class InvoiceSummaryRequest {
    private String fromDate;
    private List<Long> marketIdList;
    private Integer page;
    private Integer pageSize;
    private String searchKey;
    private String toDate;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMarketIdList(List<Long> marketIdList) {
        this.marketIdList = marketIdList;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
