package com.dalveno.generic.dto;

public class QuavoLorDetailDTO extends BaseEntityDTO {
    private CompetitorProductDTO competitorProduct;
    private Integer count;
    private ProductDTO product;
    private Integer serial;

    public CompetitorProductDTO getCompetitorProduct() {
        return competitorProduct;
    }

    public Integer getCount() {
        return count;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public Integer getSerial() {
        return serial;
    }

    public void setCompetitorProduct(CompetitorProductDTO competitorProduct) {
        this.competitorProduct = competitorProduct;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }

    public void setSerial(Integer serial) {
        this.serial = serial;
    }
}
