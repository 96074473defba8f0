package com.dalveno.generic.dto;

public class DoctorVisitPlanBrandDTO extends BaseEntityDTO {
    private ProductBrandDTO brand;

    public ProductBrandDTO getBrand() {
        return brand;
    }

    public void setBrand(ProductBrandDTO brand) {
        this.brand = brand;
    }
}
