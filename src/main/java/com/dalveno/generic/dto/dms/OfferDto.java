package com.dalveno.generic.dto.dms;

public class OfferDto {
    private String name;

    public String getName() {
        return name;
    }
}
