package com.dalveno.generic.dto.microservice;

public class ProductWiseInvoiceSummaryDto {
    private Double amount;
    private Integer chemistCount;
    private Integer count;
    private Product product;

    public Double getAmount() {
        return amount;
    }

    public Integer getChemistCount() {
        return chemistCount;
    }

    public Integer getCount() {
        return count;
    }

    public Product getProduct() {
        return product;
    }

    public static class Product {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
