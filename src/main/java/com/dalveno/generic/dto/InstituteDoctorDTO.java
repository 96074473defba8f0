package com.dalveno.generic.dto;

public class InstituteDoctorDTO extends BaseEntityDTO {
    private InstituteDTO institute;

    public InstituteDTO getInstitute() {
        return institute;
    }

    public void setInstitute(InstituteDTO institute) {
        this.institute = institute;
    }
}
