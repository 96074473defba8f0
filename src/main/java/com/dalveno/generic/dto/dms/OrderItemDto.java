package com.dalveno.generic.dto.dms;

public class OrderItemDto {
    private Double bonus;
    private Double discount;
    private Double price;
    private ProductDto product;
    private Double quantity;
    private Double totalAmount;
    private Integer totalQuantity;
    private Double unitPrice;
    private Double vat;

    public Double getBonus() {
        return bonus;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getPrice() {
        return price;
    }

    public ProductDto getProduct() {
        return product;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public Double getVat() {
        return vat;
    }

    public static class ProductDto {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
