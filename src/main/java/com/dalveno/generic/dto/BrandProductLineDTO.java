package com.dalveno.generic.dto;

public class BrandProductLineDTO extends BaseEntityDTO {
    private ProductLineDTO productLine;

    public ProductLineDTO getProductLine() {
        return productLine;
    }
}
