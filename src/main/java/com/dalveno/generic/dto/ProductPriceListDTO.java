package com.dalveno.generic.dto;

import java.util.List;

public class ProductPriceListDTO extends BaseEntityDTO {
    private String name;
    private List<ProductPriceDTO> priceList;
    private String validFrom;
    private String validTo;

    public String getName() {
        return name;
    }

    public List<ProductPriceDTO> getPriceList() {
        return priceList;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }
}
