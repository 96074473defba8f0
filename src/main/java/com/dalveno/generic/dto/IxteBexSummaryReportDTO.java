package com.dalveno.generic.dto;

public class IxteBexSummaryReportDTO {
    private Double amount;
    private Integer count;
    private DoctorDTO doctor;

    public Double getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
    }

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }
}
