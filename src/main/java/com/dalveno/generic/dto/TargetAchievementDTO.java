package com.dalveno.generic.dto;

public class TargetAchievementDTO {
    private Double achievedAmount;
    private Double achievedQuantity;
    private MarketDTO market;
    private String miscellaneousType;
    private ProductDTO product;
    private ProductBrandDTO productBrand;
    private ProductGroupDTO productGroup;
    private ProductTypeDTO productType;
    private Double targetAmount;
    private Double targetQuantity;

    public Double getAchievedAmount() {
        return achievedAmount;
    }

    public Double getAchievedQuantity() {
        return achievedQuantity;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public String getMiscellaneousType() {
        return miscellaneousType;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public ProductBrandDTO getProductBrand() {
        return productBrand;
    }

    public ProductGroupDTO getProductGroup() {
        return productGroup;
    }

    public ProductTypeDTO getProductType() {
        return productType;
    }

    public Double getTargetAmount() {
        return targetAmount;
    }

    public Double getTargetQuantity() {
        return targetQuantity;
    }
}
