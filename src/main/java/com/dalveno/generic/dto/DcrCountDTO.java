package com.dalveno.generic.dto;

public class DcrCountDTO {
    private Integer dcrCount;
    private Integer doctorCount;

    public Integer getDcrCount() {
        return dcrCount;
    }

    public Integer getDoctorCount() {
        return doctorCount;
    }
}
