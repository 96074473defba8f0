package com.dalveno.generic.dto.dms;

public class DmsOrderCountAndAmountDTO {
    private Double amount;
    private Integer count;
    private Integer type;

    public Double getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
