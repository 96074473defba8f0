package com.dalveno.generic.dto.zenbeTec;

public class ZenbeTecListRequestDTO {
    private Long chemistId;
    private String fromDate;
    private String toDate;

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
