package com.dalveno.generic.dto.dms;

public class InvoiceTypeListDto {
    private Boolean active;
    private Boolean cashPaymentAllowed;
    private Boolean creditPaymentAllowed;
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean isActive() {
        return active;
    }

    public Boolean isCashPaymentAllowed() {
        return cashPaymentAllowed;
    }

    public Boolean isCreditPaymentAllowed() {
        return creditPaymentAllowed;
    }
}
