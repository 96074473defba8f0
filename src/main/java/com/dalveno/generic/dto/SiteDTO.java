package com.dalveno.generic.dto;

import java.util.List;

public class SiteDTO extends BaseEntityDTO {
    private String address;
    private Boolean canApprove;
    private String code;
    private String image;
    private Boolean isApproved;
    private Double latitude;
    private Double longitude;
    private String mobile;
    private String name;
    private String ownerEmail;
    private String ownerMobile;
    private String ownerName;
    private SiteOwnerTypeDTO ownerType;
    private String secondaryCode;
    private List<SiteMarketDTO> siteMarketList;
    private List<SiteProductLineDTO> siteProductLineList;
    private SiteTypeDTO siteType;

    public String getAddress() {
        return address;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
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

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public SiteOwnerTypeDTO getOwnerType() {
        return ownerType;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public List<SiteMarketDTO> getSiteMarketList() {
        return siteMarketList;
    }

    public List<SiteProductLineDTO> getSiteProductLineList() {
        return siteProductLineList;
    }

    public SiteTypeDTO getSiteType() {
        return siteType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerType(SiteOwnerTypeDTO ownerType) {
        this.ownerType = ownerType;
    }

    public void setSiteMarketList(List<SiteMarketDTO> siteMarketList) {
        this.siteMarketList = siteMarketList;
    }

    public void setSiteProductLineList(List<SiteProductLineDTO> siteProductLineList) {
        this.siteProductLineList = siteProductLineList;
    }

    public void setSiteType(SiteTypeDTO siteType) {
        this.siteType = siteType;
    }
}
