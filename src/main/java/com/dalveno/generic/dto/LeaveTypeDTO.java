package com.dalveno.generic.dto;

public class LeaveTypeDTO extends BaseEntityDTO {
    private String name;

    public String getName() {
        return name;
    }
}
