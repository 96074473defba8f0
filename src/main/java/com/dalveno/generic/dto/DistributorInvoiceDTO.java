package com.dalveno.generic.dto;

public class DistributorInvoiceDTO extends OrderBaseDTO {
    private String status;

    public String getStatus() {
        return status;
    }
}
