package com.dalveno.generic.dto.dms;

public class CollectPaymentDuringDeliveryRequestDto {
    private Double amount;
    private Long invoiceId;
    private Long paymentMethodId;

    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }
}
