package com.dalveno.generic.dto;

import java.io.Serializable;

public class OrderOfferDTO implements Serializable {
    private CampaignDTO campaign;
    private Double discount;
    private CampaignOfferDTO offer;
    private Double offerCount;
    private Double quantity;

    public CampaignDTO getCampaign() {
        return campaign;
    }

    public Double getDiscount() {
        return discount;
    }

    public CampaignOfferDTO getOffer() {
        return offer;
    }

    public Double getOfferCount() {
        return offerCount;
    }

    public Double getQuantity() {
        return quantity;
    }
}
