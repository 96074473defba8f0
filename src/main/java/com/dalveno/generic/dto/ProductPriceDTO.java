package com.dalveno.generic.dto;

import java.io.Serializable;

public class ProductPriceDTO implements Serializable {
    private Boolean calculateVat;
    private Double price;
    private ProductDTO product;

    public Boolean getCalculateVat() {
        return calculateVat;
    }

    public Double getPrice() {
        return price;
    }

    public ProductDTO getProduct() {
        return product;
    }
}
