package com.dalveno.generic.dto;

public class DailyPelreRaDTO {
    private Boolean forwarded;
    private Boolean isApproved;

    public void setForwarded(Boolean forwarded) {
        this.forwarded = forwarded;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }
}
