package com.dalveno.generic.dto;

public class DcrSummaryByDoctorDTO {
    private DoctorDTO doctor;
    private Integer visitCount;

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public Integer getVisitCount() {
        return visitCount;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setVisitCount(Integer visitCount) {
        this.visitCount = visitCount;
    }
}
