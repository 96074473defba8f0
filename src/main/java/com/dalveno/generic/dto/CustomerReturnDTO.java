package com.dalveno.generic.dto;

public class CustomerReturnDTO extends ReturnDTO {
    private CustomerDTO customer;

    public CustomerDTO getCustomer() {
        return customer;
    }
}
