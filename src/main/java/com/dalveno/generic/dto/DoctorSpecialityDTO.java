package com.dalveno.generic.dto;

public class DoctorSpecialityDTO extends BaseEntityDTO {
    private SpecialityDTO speciality;

    public SpecialityDTO getSpeciality() {
        return speciality;
    }

    public void setSpeciality(SpecialityDTO speciality) {
        this.speciality = speciality;
    }
}
