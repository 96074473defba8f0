package com.dalveno.generic.dto;

public class UserAttendanceDTO extends BaseEntityDTO {
    private String attendanceTime;
    private String attendanceType;
    private Boolean forwarded;
    private Boolean isApproved;
    private Double latitude;
    private Double longitude;
    private String note;
    private String selfieImage;
    private String selfieImageType;
    private DailyShiftDTO shift;

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getSelfieImage() {
        return selfieImage;
    }

    public String getSelfieImageType() {
        return selfieImageType;
    }

    public DailyShiftDTO getShift() {
        return shift;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setForwarded(Boolean forwarded) {
        this.forwarded = forwarded;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSelfieImage(String selfieImage) {
        this.selfieImage = selfieImage;
    }

    public void setSelfieImageType(String selfieImageType) {
        this.selfieImageType = selfieImageType;
    }

    public void setShift(DailyShiftDTO shift) {
        this.shift = shift;
    }
}
