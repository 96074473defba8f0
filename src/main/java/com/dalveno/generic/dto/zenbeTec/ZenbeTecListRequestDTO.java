package com.dalveno.generic.dto.zenbeTec;

public class ZenbeTecListRequestDTO {
    private String fromDate;
    private String toDate;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
