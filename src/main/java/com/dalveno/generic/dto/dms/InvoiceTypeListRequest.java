package com.dalveno.generic.dto.dms;

public class InvoiceTypeListRequest {
    private Boolean active;

    public void setActive(Boolean active) {
        this.active = active;
    }
}
