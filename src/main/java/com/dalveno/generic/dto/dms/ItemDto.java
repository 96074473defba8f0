package com.dalveno.generic.dto.dms;

public class ItemDto {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
