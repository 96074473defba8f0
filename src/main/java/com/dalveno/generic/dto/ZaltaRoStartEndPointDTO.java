package com.dalveno.generic.dto;

public class ZaltaRoStartEndPointDTO extends BaseEntityDTO {
    private ChemistDTO endChemist;
    private DoctorDTO endDoctor;
    private ChemistDTO startChemist;
    private DoctorDTO startDoctor;
    private String tourDate;
    private UserDTO user;

    public ChemistDTO getEndChemist() {
        return endChemist;
    }

    public DoctorDTO getEndDoctor() {
        return endDoctor;
    }

    public ChemistDTO getStartChemist() {
        return startChemist;
    }

    public DoctorDTO getStartDoctor() {
        return startDoctor;
    }

    public String getTourDate() {
        return tourDate;
    }

    public void setEndChemist(ChemistDTO endChemist) {
        this.endChemist = endChemist;
    }

    public void setEndDoctor(DoctorDTO endDoctor) {
        this.endDoctor = endDoctor;
    }

    public void setStartChemist(ChemistDTO startChemist) {
        this.startChemist = startChemist;
    }

    public void setStartDoctor(DoctorDTO startDoctor) {
        this.startDoctor = startDoctor;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}
