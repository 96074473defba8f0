package com.dalveno.generic.dto.zenbeTec;

import java.util.List;

public class ZenbeTecChemistDueDTO {
    private Double dueAmount;
    private List<InvoiceWiseDueDTO> invoiceWiseDueList;

    public Double getDueAmount() {
        return dueAmount;
    }

    public List<InvoiceWiseDueDTO> getInvoiceWiseDueList() {
        return invoiceWiseDueList;
    }

    public static class InvoiceWiseDueDTO {
        private String createdAt;
        private Double dueAmount;
        private Long id;

        public String getCreatedAt() {
            return createdAt;
        }

        public Double getDueAmount() {
            return dueAmount;
        }

        public Long getId() {
            return id;
        }
    }
}
