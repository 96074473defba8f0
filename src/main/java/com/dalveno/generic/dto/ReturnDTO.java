package com.dalveno.generic.dto;

public class ReturnDTO {
    private DistributorDTO distributor;
    private Boolean isApproved;
    private ProductDTO product;
    private Double quantity;
    private String returnReason;
    private String status;

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getStatus() {
        return status;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }
}
