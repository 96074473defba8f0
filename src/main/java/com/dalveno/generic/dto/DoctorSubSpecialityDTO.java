package com.dalveno.generic.dto;

public class DoctorSubSpecialityDTO extends BaseEntityDTO {
    private SubSpecialityDTO subSpeciality;

    public SubSpecialityDTO getSubSpeciality() {
        return subSpeciality;
    }

    public void setSubSpeciality(SubSpecialityDTO subSpeciality) {
        this.subSpeciality = subSpeciality;
    }
}
