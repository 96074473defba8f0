package com.dalveno.generic.dto;

public class FenroBexDTO extends OrderBaseDTO {
    private CustomerDTO customer;

    public CustomerDTO getCustomer() {
        return customer;
    }
}
