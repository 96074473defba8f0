package com.dalveno.generic.dto;

public class PrescriptionDetailDTO extends BaseEntityDTO {
    private CompetitorProductDTO competitorProduct;
    private ProductDTO product;

    public CompetitorProductDTO getCompetitorProduct() {
        return competitorProduct;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public void setCompetitorProduct(CompetitorProductDTO competitorProduct) {
        this.competitorProduct = competitorProduct;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }
}
