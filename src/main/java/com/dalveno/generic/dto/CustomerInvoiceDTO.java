package com.dalveno.generic.dto;

public class CustomerInvoiceDTO extends OrderBaseDTO {
    private CustomerDTO customer;
    private String status;

    public CustomerDTO getCustomer() {
        return customer;
    }

    public String getStatus() {
        return status;
    }
}
