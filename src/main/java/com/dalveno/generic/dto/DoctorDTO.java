package com.dalveno.generic.dto;

import java.util.List;
import java.util.Map;

public class DoctorDTO extends BaseEntityDTO {
    private Map<String,String> additionalFields;
    private String address;
    private Boolean canApprove;
    private Boolean canEdit;
    private List<ChamberDTO> chamberList;
    private String code;
    private String district;
    private String division;
    private List<DoctorBrandDTO> doctorBrandList;
    private List<DoctorContactDTO> doctorContactList;
    private List<DoctorDegreeDTO> doctorDegreeList;
    private DoctorDesignationDTO doctorDesignation;
    private List<DoctorImageDTO> doctorImageList;
    private List<InstituteDoctorDTO> doctorInstituteList;
    private List<DoctorMarketDTO> doctorMarketList;
    private List<DoctorSpecialityDTO> doctorSpecialityList;
    private List<DoctorSubSegmentDTO> doctorSubSegmentList;
    private List<DoctorSubSpecialityDTO> doctorSubSpecialityList;
    private String hobby;
    private String image;
    private Boolean isApproved;
    private String maritalStatus;
    private String name;
    private String religion;
    private String remarks;
    private String thana;
    private String union;
    private Double yearlyBusinessCapacity;

    public Map<String,String> getAdditionalFields() {
        return additionalFields;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public List<ChamberDTO> getChamberList() {
        return chamberList;
    }

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public String getDivision() {
        return division;
    }

    public List<DoctorBrandDTO> getDoctorBrandList() {
        return doctorBrandList;
    }

    public List<DoctorContactDTO> getDoctorContactList() {
        return doctorContactList;
    }

    public List<DoctorDegreeDTO> getDoctorDegreeList() {
        return doctorDegreeList;
    }

    public DoctorDesignationDTO getDoctorDesignation() {
        return doctorDesignation;
    }

    public List<DoctorImageDTO> getDoctorImageList() {
        return doctorImageList;
    }

    public List<InstituteDoctorDTO> getDoctorInstituteList() {
        return doctorInstituteList;
    }

    public List<DoctorMarketDTO> getDoctorMarketList() {
        return doctorMarketList;
    }

    public List<DoctorSpecialityDTO> getDoctorSpecialityList() {
        return doctorSpecialityList;
    }

    public List<DoctorSubSegmentDTO> getDoctorSubSegmentList() {
        return doctorSubSegmentList;
    }

    public List<DoctorSubSpecialityDTO> getDoctorSubSpecialityList() {
        return doctorSubSpecialityList;
    }

    public String getHobby() {
        return hobby;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getName() {
        return name;
    }

    public String getReligion() {
        return religion;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getThana() {
        return thana;
    }

    public String getUnion() {
        return union;
    }

    public Double getYearlyBusinessCapacity() {
        return yearlyBusinessCapacity;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChamberList(List<ChamberDTO> chamberList) {
        this.chamberList = chamberList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setDoctorBrandList(List<DoctorBrandDTO> doctorBrandList) {
        this.doctorBrandList = doctorBrandList;
    }

    public void setDoctorContactList(List<DoctorContactDTO> doctorContactList) {
        this.doctorContactList = doctorContactList;
    }

    public void setDoctorDegreeList(List<DoctorDegreeDTO> doctorDegreeList) {
        this.doctorDegreeList = doctorDegreeList;
    }

    public void setDoctorDesignation(DoctorDesignationDTO doctorDesignation) {
        this.doctorDesignation = doctorDesignation;
    }

    public void setDoctorImageList(List<DoctorImageDTO> doctorImageList) {
        this.doctorImageList = doctorImageList;
    }

    public void setDoctorInstituteList(List<InstituteDoctorDTO> doctorInstituteList) {
        this.doctorInstituteList = doctorInstituteList;
    }

    public void setDoctorMarketList(List<DoctorMarketDTO> doctorMarketList) {
        this.doctorMarketList = doctorMarketList;
    }

    public void setDoctorSpecialityList(List<DoctorSpecialityDTO> doctorSpecialityList) {
        this.doctorSpecialityList = doctorSpecialityList;
    }

    public void setDoctorSubSegmentList(List<DoctorSubSegmentDTO> doctorSubSegmentList) {
        this.doctorSubSegmentList = doctorSubSegmentList;
    }

    public void setDoctorSubSpecialityList(List<DoctorSubSpecialityDTO> doctorSubSpecialityList) {
        this.doctorSubSpecialityList = doctorSubSpecialityList;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setThana(String thana) {
        this.thana = thana;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public void setYearlyBusinessCapacity(Double yearlyBusinessCapacity) {
        this.yearlyBusinessCapacity = yearlyBusinessCapacity;
    }
}
