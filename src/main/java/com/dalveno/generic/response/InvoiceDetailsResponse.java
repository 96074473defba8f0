package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.InvoiceDto;

public class InvoiceDetailsResponse extends BaseResponse {
    private InvoiceDto invoice;

    public InvoiceDto getInvoice() {
        return invoice;
    }
}
