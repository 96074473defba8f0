package com.dalveno.generic.dto.dms;

public class OrderAdditionalDiscountDto {
    private Double discount;
    private OfferDto offer;

    public Double getDiscount() {
        return discount;
    }

    public OfferDto getOffer() {
        return offer;
    }
}
