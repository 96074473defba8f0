package com.dalveno.generic.dto;

public class SolteTorDTO extends BaseEntityDTO {
    private String purpose;

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
