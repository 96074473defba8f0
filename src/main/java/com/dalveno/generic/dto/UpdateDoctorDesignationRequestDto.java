package com.dalveno.generic.dto;

public class UpdateDoctorDesignationRequestDto {
    private Long designationId;
    private Long doctorId;

    public void setDesignationId(Long designationId) {
        this.designationId = designationId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }
}
