package com.dalveno.generic.dto;

public class UserDistanceWiseTaDaRuleDto {
    private Double hqLatitude;
    private Double hqLongitude;

    public Double getHqLatitude() {
        return hqLatitude;
    }

    public Double getHqLongitude() {
        return hqLongitude;
    }

    public void setHqLatitude(Double hqLatitude) {
        this.hqLatitude = hqLatitude;
    }

    public void setHqLongitude(Double hqLongitude) {
        this.hqLongitude = hqLongitude;
    }
}
