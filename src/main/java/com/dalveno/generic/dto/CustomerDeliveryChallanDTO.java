package com.dalveno.generic.dto;

public class CustomerDeliveryChallanDTO extends DeliveryChallanDTO {
    private CustomerDTO customer;

    public CustomerDTO getCustomer() {
        return customer;
    }
}
