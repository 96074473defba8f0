package com.dalveno.generic.dto;

import java.util.List;

public class ZaltaRoDTO extends BaseEntityDTO {
    private List<ChemistDTO> chemistList;
    private List<DoctorDTO> doctorList;
    private Boolean isApproved;
    private MarketDTO market;
    private String note;
    private DailyShiftDTO shift;
    private SolteTorDTO solteTor;
    private String tourDate;
    private TourTypeDTO tourType;
    private UserDTO user;

    public List<ChemistDTO> getChemistList() {
        return chemistList;
    }

    public List<DoctorDTO> getDoctorList() {
        return doctorList;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public String getNote() {
        return note;
    }

    public DailyShiftDTO getShift() {
        return shift;
    }

    public SolteTorDTO getSolteTor() {
        return solteTor;
    }

    public String getTourDate() {
        return tourDate;
    }

    public TourTypeDTO getTourType() {
        return tourType;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setShift(DailyShiftDTO shift) {
        this.shift = shift;
    }

    public void setSolteTor(SolteTorDTO solteTor) {
        this.solteTor = solteTor;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public void setTourType(TourTypeDTO tourType) {
        this.tourType = tourType;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}
