package com.dalveno.generic.dto;

public class AllowedPromotionTypeDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
