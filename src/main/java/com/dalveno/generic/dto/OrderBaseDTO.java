package com.dalveno.generic.dto;

public class OrderBaseDTO extends BaseEntityDTO {
    private DistributorDTO distributor;
    private Boolean isApproved;
    private Double totalAmount;

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }
}
