package com.dalveno.generic.dto;

public class ProductBrandOrRxTelvoVexDTO {
    private Integer count;
    private ProductBrandDTO productBrand;

    public Integer getCount() {
        return count;
    }

    public ProductBrandDTO getProductBrand() {
        return productBrand;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setProductBrand(ProductBrandDTO productBrand) {
        this.productBrand = productBrand;
    }
}
