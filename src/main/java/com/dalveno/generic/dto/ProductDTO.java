package com.dalveno.generic.dto;

import java.util.List;

public class ProductDTO extends BaseEntityDTO {
    private Boolean availableForOrder;
    private String code;
    private Boolean commercial;
    private Double defaultDiscount;
    private String description;
    private Boolean gift;
    private Boolean journal;
    private Double mrp;
    private String name;
    private Boolean ppm;
    private String presentation;
    private ProductBrandDTO productBrand;
    private List<ProductImageDTO> productImageList;
    private ProductTypeDTO productType;
    private Boolean sample;
    private String strength;
    private Double tradePrice;
    private String unitOfMeasurement;
    private Double vat;

    public Boolean getAvailableForOrder() {
        return availableForOrder;
    }

    public String getCode() {
        return code;
    }

    public Boolean getCommercial() {
        return commercial;
    }

    public Double getDefaultDiscount() {
        return defaultDiscount;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getGift() {
        return gift;
    }

    public Boolean getJournal() {
        return journal;
    }

    public Double getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public Boolean getPpm() {
        return ppm;
    }

    public String getPresentation() {
        return presentation;
    }

    public ProductBrandDTO getProductBrand() {
        return productBrand;
    }

    public List<ProductImageDTO> getProductImageList() {
        return productImageList;
    }

    public ProductTypeDTO getProductType() {
        return productType;
    }

    public Boolean getSample() {
        return sample;
    }

    public String getStrength() {
        return strength;
    }

    public Double getTradePrice() {
        return tradePrice;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public Double getVat() {
        return vat;
    }

    public void setAvailableForOrder(Boolean availableForOrder) {
        this.availableForOrder = availableForOrder;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommercial(Boolean commercial) {
        this.commercial = commercial;
    }

    public void setDefaultDiscount(Double defaultDiscount) {
        this.defaultDiscount = defaultDiscount;
    }

    public void setGift(Boolean gift) {
        this.gift = gift;
    }

    public void setJournal(Boolean journal) {
        this.journal = journal;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPpm(Boolean ppm) {
        this.ppm = ppm;
    }

    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }

    public void setProductBrand(ProductBrandDTO productBrand) {
        this.productBrand = productBrand;
    }

    public void setSample(Boolean sample) {
        this.sample = sample;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setTradePrice(Double tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }
}
