package com.dalveno.generic.dto;

import java.io.Serializable;

public class IxteBexDetailDTO implements Serializable {
    private Double discountPercent;
    private ProductDTO product;
    private Double quantity;
    private Double totalAmount;
    private Double unitPrice;

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }
}
