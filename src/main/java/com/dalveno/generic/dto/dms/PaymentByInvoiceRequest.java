package com.dalveno.generic.dto.dms;

public class PaymentByInvoiceRequest {
    private Double amount;
    private Long invoiceId;
    private Long paymentMethodId;
    private Boolean returnAdjustment;

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setReturnAdjustment(Boolean returnAdjustment) {
        this.returnAdjustment = returnAdjustment;
    }
}
