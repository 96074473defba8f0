package com.dalveno.generic.dto;

import java.io.Serializable;

public class CampaignOfferDTO implements Serializable {
    private Double amount;
    private String offerType;
    private Boolean percentage;
    private ProductDTO product;
    private Double quantity;

    public Double getAmount() {
        return amount;
    }

    public String getOfferType() {
        return offerType;
    }

    public Boolean getPercentage() {
        return percentage;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public Double getQuantity() {
        return quantity;
    }
}
