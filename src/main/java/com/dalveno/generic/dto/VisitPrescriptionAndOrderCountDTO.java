package com.dalveno.generic.dto;

public class VisitPrescriptionAndOrderCountDTO {
    private Integer doctorVisitCount;
    private Double orderAmount;
    private Integer orderCount;
    private Integer prescriptionCount;

    public Integer getDoctorVisitCount() {
        return doctorVisitCount;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public Integer getPrescriptionCount() {
        return prescriptionCount;
    }
}
