package com.dalveno.generic.dto.zenbeTec;

import java.util.List;

public class JalvoRoAddRequestDto {
    private Double amount;
    private Long bankAccountId;
    private Long chemistId;
    private String image;
    private List<InvoiceWise> invoiceWiseList;
    private String note;
    private Long paymentMethodId;

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankAccountId(Long bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInvoiceWiseList(List<InvoiceWise> invoiceWiseList) {
        this.invoiceWiseList = invoiceWiseList;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public static class InvoiceWise {
        private Double amount;
        private Long invoiceId;

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setInvoiceId(Long invoiceId) {
            this.invoiceId = invoiceId;
        }
    }
}
