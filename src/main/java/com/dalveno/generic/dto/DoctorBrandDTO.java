package com.dalveno.generic.dto;

public class DoctorBrandDTO extends BaseEntityDTO {
    private Integer priority;
    private ProductBrandDTO productBrand;

    public Integer getPriority() {
        return priority;
    }

    public ProductBrandDTO getProductBrand() {
        return productBrand;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProductBrand(ProductBrandDTO productBrand) {
        this.productBrand = productBrand;
    }
}
