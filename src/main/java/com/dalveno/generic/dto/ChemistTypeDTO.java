package com.dalveno.generic.dto;

public class ChemistTypeDTO extends BaseEntityDTO {
    private String name;
    private ProductPriceListDTO priceList;

    public String getName() {
        return name;
    }

    public ProductPriceListDTO getPriceList() {
        return priceList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceList(ProductPriceListDTO priceList) {
        this.priceList = priceList;
    }
}
