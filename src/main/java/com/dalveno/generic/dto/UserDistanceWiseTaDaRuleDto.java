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
}
