package com.dalveno.generic.dto.dms;

import java.util.List;

public class InvoiceSearchCriteria {
    private Long chemistId;
    private String fromDate;
    private Long invoiceTypeId;
    private List<Long> marketFilters;
    private Integer pageNumber;
    private Integer recordsPerPage;
    private String statusFilter;
    private String toDate;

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
