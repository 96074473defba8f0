package com.dalveno.generic.dto;

public class ChemistLocationUpdateRequest {
    private Long chemistId;
    private Long imageId;
    private Double latitude;
    private Double longitude;

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
