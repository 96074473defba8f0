package com.dalveno.generic.dto;

public class ProductDcrOrRxCalendarDTO {
    private Integer count;
    private ProductDTO product;

    public Integer getCount() {
        return count;
    }

    public ProductDTO getProduct() {
        return product;
    }
}
