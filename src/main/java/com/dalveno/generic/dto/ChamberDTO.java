package com.dalveno.generic.dto;

public class ChamberDTO extends BaseEntityDTO {
    private String address;
    private ChamberTypeDTO chamberType;
    private DoctorDTO doctor;
    private String image;
    private Double latitude;
    private Double longitude;
    private String name;
    private String phone;
    private Integer practiceDayCount;
    private String remarks;

    public String getAddress() {
        return address;
    }

    public ChamberTypeDTO getChamberType() {
        return chamberType;
    }

    public String getImage() {
        return image;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPracticeDayCount() {
        return practiceDayCount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChamberType(ChamberTypeDTO chamberType) {
        this.chamberType = chamberType;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPracticeDayCount(Integer practiceDayCount) {
        this.practiceDayCount = practiceDayCount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
