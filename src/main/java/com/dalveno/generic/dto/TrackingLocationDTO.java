package com.dalveno.generic.dto;

public class TrackingLocationDTO {
    private String locationTime;

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }
}
