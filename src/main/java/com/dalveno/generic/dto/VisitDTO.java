package com.dalveno.generic.dto;

import java.util.List;

public class VisitDTO extends BaseEntityDTO {
    private List<ApprovalDTO> approvalList;
    private Boolean canApprove;
    private Boolean canEdit;
    private Double checkInLatitude;
    private Double checkInLongitude;
    private String checkInTime;
    private Double checkOutLatitude;
    private Double checkOutLongitude;
    private String checkOutTime;
    private ChemistDTO chemist;
    private Integer duration;
    private List<VisitFieldDTO> fieldList;
    private Boolean isApproved;
    private String note;
    private SiteDTO site;
    private UserDTO user;
    private VisitTypeDTO visitType;

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public Double getCheckInLatitude() {
        return checkInLatitude;
    }

    public Double getCheckInLongitude() {
        return checkInLongitude;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public Double getCheckOutLatitude() {
        return checkOutLatitude;
    }

    public Double getCheckOutLongitude() {
        return checkOutLongitude;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public ChemistDTO getChemist() {
        return chemist;
    }

    public Integer getDuration() {
        return duration;
    }

    public List<VisitFieldDTO> getFieldList() {
        return fieldList;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public String getNote() {
        return note;
    }

    public SiteDTO getSite() {
        return site;
    }

    public UserDTO getUser() {
        return user;
    }

    public VisitTypeDTO getVisitType() {
        return visitType;
    }

    public void setCheckInLatitude(Double checkInLatitude) {
        this.checkInLatitude = checkInLatitude;
    }

    public void setCheckInLongitude(Double checkInLongitude) {
        this.checkInLongitude = checkInLongitude;
    }

    public void setCheckOutLatitude(Double checkOutLatitude) {
        this.checkOutLatitude = checkOutLatitude;
    }

    public void setCheckOutLongitude(Double checkOutLongitude) {
        this.checkOutLongitude = checkOutLongitude;
    }

    public void setChemist(ChemistDTO chemist) {
        this.chemist = chemist;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFieldList(List<VisitFieldDTO> fieldList) {
        this.fieldList = fieldList;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSite(SiteDTO site) {
        this.site = site;
    }

    public void setVisitType(VisitTypeDTO visitType) {
        this.visitType = visitType;
    }
}
