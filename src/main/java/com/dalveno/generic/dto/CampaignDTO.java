package com.dalveno.generic.dto;

import java.util.List;

public class CampaignDTO extends BaseEntityDTO {
    private Double amount;
    private String conditionType;
    private List<OrderOfferDTO> orderOfferList;
    private ProductDTO product;
    private Double quantity;

    public Double getAmount() {
        return amount;
    }

    public String getConditionType() {
        return conditionType;
    }

    public List<OrderOfferDTO> getOrderOfferList() {
        return orderOfferList;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public Double getQuantity() {
        return quantity;
    }
}
