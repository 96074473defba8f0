package com.dalveno.generic.dto;

public class TrackingLocationDTO {
    private String event;
    private Double latitude;
    private String locationTime;
    private Double longitude;

    public String getLocationTime() {
        return locationTime;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getEvent() {
        return event;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
