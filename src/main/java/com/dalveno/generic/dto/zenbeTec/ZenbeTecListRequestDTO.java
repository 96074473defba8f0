package com.dalveno.generic.dto.zenbeTec;

public class ZenbeTecListRequestDTO {
    private String approveFilter;
    private Long chemistId;
    private String fromDate;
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

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
