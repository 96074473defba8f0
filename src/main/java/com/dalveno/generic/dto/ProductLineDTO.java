package com.dalveno.generic.dto;

public class ProductLineDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
