package com.dalveno.generic.dto;

import java.util.List;

public class CampaignDTO extends BaseEntityDTO {
    private Double amount;
    private String conditionType;
    private List<OrderOfferDTO> orderOfferList;
    private ProductDTO product;
    private Double quantity;
    private String name;
    private String validFrom;
    private String validTo;
    private List<CampaignOfferDTO> offerList;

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

    public String getName() {
        return name;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public List<CampaignOfferDTO> getOfferList() {
        return offerList;
    }
}
