package com.dalveno.generic.dto.alphaOrder;

import java.util.List;

public class AlphaOrderListRequest {
    private String approveFilter;
    private Long chemistId;
    private String fromDate;
    private Long invoiceTypeId;
    private List<Long> marketFilters;
    private Integer pageNumber;
    private Integer recordsPerPage;
    private String statusFilter;
    private String toDate;

    public void setApproveFilter(String approveFilter) {
        this.approveFilter = approveFilter;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setInvoiceTypeId(Long invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    public void setMarketFilters(List<Long> marketFilters) {
        this.marketFilters = marketFilters;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setRecordsPerPage(Integer recordsPerPage) {
        this.recordsPerPage = recordsPerPage;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
