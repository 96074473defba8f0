package com.dalveno.generic.dto.dms;

import enums.ApprovalStatus;

import java.util.List;

public class ReturnListRequestDto {
    private ApprovalStatus approveFilter;
    private Long chemistId;
    private String fromDate;
    private List<Long> marketIdList;
    private Integer pageNumber;
    private Integer recordsPerPage;
    private String toDate;

    public void setApproveFilter(ApprovalStatus approveFilter) {
        this.approveFilter = approveFilter;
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

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
