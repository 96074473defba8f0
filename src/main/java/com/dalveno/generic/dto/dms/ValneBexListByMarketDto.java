package com.dalveno.generic.dto.dms;

public class ValneBexListByMarketDto {
    private Double availableQuantity;
    private ProductDto product;

    public Double getAvailableQuantity() {
        return availableQuantity;
    }

    public ProductDto getProduct() {
        return product;
    }

    public static class ProductDto {
        private Long id;

        public Long getId() {
            return id;
        }
    }
}
