package com.dalveno.generic.dto;

import java.io.Serializable;

public class DoctorVisitDetailDTO implements Serializable {
    private ProductBrandDTO brand;
    private GalraToDTO galraTo;
    private ProductDTO product;
    private String promotionType;
    private Double quantity;

    public ProductBrandDTO getBrand() {
        return brand;
    }

    public GalraToDTO getGalraTo() {
        return galraTo;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setBrand(ProductBrandDTO brand) {
        this.brand = brand;
    }

    public void setGalraTo(GalraToDTO galraTo) {
        this.galraTo = galraTo;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
}
