package com.dalveno.generic.dto;

import java.util.List;

public class InstituteDTO extends BaseEntityDTO {
    private String address;
    private String image;
    private List<InstituteMarketDTO> instituteMarketList;
    private InstituteTypeDTO instituteType;
    private Double latitude;
    private Double longitude;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public List<InstituteMarketDTO> getInstituteMarketList() {
        return instituteMarketList;
    }

    public InstituteTypeDTO getInstituteType() {
        return instituteType;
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
}
