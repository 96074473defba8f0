package com.dalveno.generic.dto.dms;

public class MarketDto {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
