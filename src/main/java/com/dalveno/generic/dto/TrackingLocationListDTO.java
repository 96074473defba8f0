package com.dalveno.generic.dto;

import java.util.List;

public class TrackingLocationListDTO {
    private List<TrackingLocationDTO> trackingLocationList;

    public void setTrackingLocationList(List<TrackingLocationDTO> trackingLocationList) {
        this.trackingLocationList = trackingLocationList;
    }
}
