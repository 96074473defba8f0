package com.dalveno.generic.dto;

public class TrackingLocationDTO {
    private String event;
    private String locationTime;

    public String getLocationTime() {
        return locationTime;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }
}
