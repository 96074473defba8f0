package com.dalveno.generic.dto;

public class SiteProductLineDTO extends BaseEntityDTO {
    private ProductLineDTO productLine;

    public ProductLineDTO getProductLine() {
        return productLine;
    }

    public void setProductLine(ProductLineDTO productLine) {
        this.productLine = productLine;
    }
}
