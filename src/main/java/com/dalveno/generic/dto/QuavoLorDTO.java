package com.dalveno.generic.dto;

import java.util.List;

public class QuavoLorDTO extends BaseEntityDTO {
    private List<QuavoLorAccompanyWithDTO> accompanyWithList;
    private String approvedAt;
    private UserDTO approvedBy;
    private ChamberDTO chamber;
    private String date;
    private List<QuavoLorDetailDTO> detailList;
    private DoctorDTO doctor;
    private String image;
    private Boolean isApproved;
    private MarketDTO market;
    private PrescriptionTypeDTO prescriptionType;
    private QuavoLorTypeDTO type;
    private UserDTO user;

    public List<QuavoLorAccompanyWithDTO> getAccompanyWithList() {
        return accompanyWithList;
    }

    public String getApprovedAt() {
        return approvedAt;
    }

    public UserDTO getApprovedBy() {
        return approvedBy;
    }

    public ChamberDTO getChamber() {
        return chamber;
    }

    public String getDate() {
        return date;
    }

    public List<QuavoLorDetailDTO> getDetailList() {
        return detailList;
    }

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public PrescriptionTypeDTO getPrescriptionType() {
        return prescriptionType;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setAccompanyWithList(List<QuavoLorAccompanyWithDTO> accompanyWithList) {
        this.accompanyWithList = accompanyWithList;
    }

    public void setChamber(ChamberDTO chamber) {
        this.chamber = chamber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetailList(List<QuavoLorDetailDTO> detailList) {
        this.detailList = detailList;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }

    public void setPrescriptionType(PrescriptionTypeDTO prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setType(QuavoLorTypeDTO type) {
        this.type = type;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }
}
