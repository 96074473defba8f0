package com.dalveno.generic.dto;

public class ProductGroupDTO {
    private String name;

    public String getName() {
        return name;
    }
}
