package com.dalveno.generic.dto;

public class IxteBexProductSummaryReportDTO {
    private Double amount;
    private Integer count;
    private ProductDTO product;

    public Double getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }
}
