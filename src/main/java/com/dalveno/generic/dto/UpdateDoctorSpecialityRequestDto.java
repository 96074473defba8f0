package com.dalveno.generic.dto;

public class UpdateDoctorSpecialityRequestDto {
    private Long doctorId;
    private Long specialityId;

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setSpecialityId(Long specialityId) {
        this.specialityId = specialityId;
    }
}
