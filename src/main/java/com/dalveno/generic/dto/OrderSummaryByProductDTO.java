package com.dalveno.generic.dto;

public class OrderSummaryByProductDTO {
    private Double orderAmount;
    private Double orderQuantity;
    private ProductDTO product;

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Double getOrderQuantity() {
        return orderQuantity;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }
}
