package com.dalveno.generic.dto.dms;

import java.util.List;

public class PaymentListCriteriaDto {
    private String approvalFilter;
    private Long chemistId;
    private String fromDate;
    private List<Long> marketIdList;
    private Integer pageNumber;
    private Integer recordsPerPage;
    private Boolean returnAdjustment;
    private String toDate;

    public void setApprovalFilter(String approvalFilter) {
        this.approvalFilter = approvalFilter;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMarketIdList(List<Long> marketIdList) {
        this.marketIdList = marketIdList;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setRecordsPerPage(Integer recordsPerPage) {
        this.recordsPerPage = recordsPerPage;
    }

    public void setReturnAdjustment(Boolean returnAdjustment) {
        this.returnAdjustment = returnAdjustment;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
