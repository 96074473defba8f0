package com.dalveno.generic.dto;

/**
 * One stock figure set for a distributor: the quantity of a product that the distributor holds.
 */
public class DistributorStockTransactionDTO {
    private DistributorDTO distributor;
    private ProductDTO product;
    private Double quantity;

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
}
