package com.dalveno.generic.dto;

public class GalraToDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
