package com.dalveno.generic.dto.dms;

public class DmsOrderSummaryDto {
    private Double amount;
    private Integer bonusQuantity;
    private ItemDto chemist;
    private Integer count;
    private ItemDto product;
    private Integer quantity;
    private Integer totalQuantity;

    public Double getAmount() {
        return amount;
    }

    public Integer getBonusQuantity() {
        return bonusQuantity;
    }

    public ItemDto getChemist() {
        return chemist;
    }

    public Integer getCount() {
        return count;
    }

    public ItemDto getProduct() {
        return product;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }
}
