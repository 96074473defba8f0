package com.dalveno.generic.dto;

public class LastLocationDTO extends UserDTO {
    private Double latitude;
    private String locationTime;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public Double getLongitude() {
        return longitude;
    }
}
