package com.dalveno.generic.response;

import com.dalveno.generic.dto.alphaOrder.InvoiceAlphaDetailsDto;

public class AlphaInvoiceDetailsResponse extends BaseResponse {
    private InvoiceAlphaDetailsDto invoice;

    public InvoiceAlphaDetailsDto getInvoice() {
        return invoice;
    }
}
