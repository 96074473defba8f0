package com.dalveno.generic.dto;

public class VeldeTroUsageReportDTO {
    private Double allocated;
    private ProductDTO product;
    private Double remaining;
    private Double used;

    public Double getAllocated() {
        return allocated;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public Double getRemaining() {
        return remaining;
    }

    public Double getUsed() {
        return used;
    }
}
