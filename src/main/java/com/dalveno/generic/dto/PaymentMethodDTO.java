package com.dalveno.generic.dto;

public class PaymentMethodDTO extends BaseEntityDTO {
    private Boolean bankAccountRequired;
    private String name;

    public Boolean getBankAccountRequired() {
        return bankAccountRequired;
    }

    public String getName() {
        return name;
    }
}
