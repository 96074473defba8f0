package com.dalveno.generic.dto;

public class DeliveryChallanDTO extends BaseEntityDTO {
    private String address;
    private String deliveryStatus;
    private DistributorDTO distributor;

    public String getAddress() {
        return address;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public DistributorDTO getDistributor() {
        return distributor;
    }
}
