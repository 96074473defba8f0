package com.dalveno.generic.dto;

import java.util.List;

public class OrderBaseDTO extends BaseEntityDTO {
    private DistributorDTO distributor;
    private Boolean isApproved;
    private List<OrderDetailsBaseDTO> orderDetails;
    private Double totalAmount;

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public List<OrderDetailsBaseDTO> getOrderDetails() {
        return orderDetails;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public void setOrderDetails(List<OrderDetailsBaseDTO> orderDetails) {
        this.orderDetails = orderDetails;
    }
}
