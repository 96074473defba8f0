package com.dalveno.generic.dto;

public class DoctorDegreeDTO extends BaseEntityDTO {
    private AcademicDegreeDTO degree;

    public AcademicDegreeDTO getDegree() {
        return degree;
    }

    public void setDegree(AcademicDegreeDTO degree) {
        this.degree = degree;
    }
}
