package com.dalveno.generic.dto;

public class DoctorServiceProposalListRequest {
    private String fromMonthString;
    private String toMonthString;

    public void setFromMonthString(String fromMonthString) {
        this.fromMonthString = fromMonthString;
    }

    public void setToMonthString(String toMonthString) {
        this.toMonthString = toMonthString;
    }
}
