package com.dalveno.generic.dto.microservice;

public class ChemistWiseInvoiceSummaryDto {
    private Double amount;
    private Chemist chemist;
    private Integer count;

    public Double getAmount() {
        return amount;
    }

    public Chemist getChemist() {
        return chemist;
    }

    public Integer getCount() {
        return count;
    }

    public static class Chemist {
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
