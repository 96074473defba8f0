package com.dalveno.generic.dto;

import java.util.List;

public class DoctorVisitDTO extends BaseEntityDTO {
    private List<DoctorVisitAccompanyWithDTO> accompanyWithList;
    private ChamberDTO chamber;
    private List<DoctorVisitDetailDTO> detailList;
    private DoctorDTO doctor;
    private String giftImageId;
    private InstituteDTO institute;
    private Boolean isApproved;
    private Double latitude;
    private Double longitude;
    private MarketDTO market;
    private List<DoctorVisitPromisedBrandDTO> promisedBrandList;
    private String remarks;
    private String sampleImageId;
    private String scheduledOn;
    private DailyShiftDTO shift;
    private UserDTO user;
    private String visitedAt;

    public List<DoctorVisitAccompanyWithDTO> getAccompanyWithList() {
        return accompanyWithList;
    }

    public List<DoctorVisitDetailDTO> getDetailList() {
        return detailList;
    }

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public String getGiftImageId() {
        return giftImageId;
    }

    public InstituteDTO getInstitute() {
        return institute;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public List<DoctorVisitPromisedBrandDTO> getPromisedBrandList() {
        return promisedBrandList;
    }

    public String getSampleImageId() {
        return sampleImageId;
    }

    public UserDTO getUser() {
        return user;
    }

    public String getVisitedAt() {
        return visitedAt;
    }

    public void setAccompanyWithList(List<DoctorVisitAccompanyWithDTO> accompanyWithList) {
        this.accompanyWithList = accompanyWithList;
    }

    public void setChamber(ChamberDTO chamber) {
        this.chamber = chamber;
    }

    public void setDetailList(List<DoctorVisitDetailDTO> detailList) {
        this.detailList = detailList;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setGiftImageId(String giftImageId) {
        this.giftImageId = giftImageId;
    }

    public void setInstitute(InstituteDTO institute) {
        this.institute = institute;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }

    public void setPromisedBrandList(List<DoctorVisitPromisedBrandDTO> promisedBrandList) {
        this.promisedBrandList = promisedBrandList;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSampleImageId(String sampleImageId) {
        this.sampleImageId = sampleImageId;
    }

    public void setScheduledOn(String scheduledOn) {
        this.scheduledOn = scheduledOn;
    }

    public void setShift(DailyShiftDTO shift) {
        this.shift = shift;
    }

    public void setVisitedAt(String visitedAt) {
        this.visitedAt = visitedAt;
    }
}
