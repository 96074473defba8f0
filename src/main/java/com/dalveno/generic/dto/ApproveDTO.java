package com.dalveno.generic.dto;

public class ApproveDTO extends BaseEntityDTO {
    private Boolean isApproved;

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }
}
