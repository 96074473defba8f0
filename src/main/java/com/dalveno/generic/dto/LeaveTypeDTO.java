package com.dalveno.generic.dto;

import java.io.Serializable;

public class LeaveTypeDTO implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
