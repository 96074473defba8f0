package com.dalveno.generic.dto.zenbeTec;

import java.util.List;

public class ZenbeTecDetailsDTO {
    private Double amount;
    private Boolean approved;
    private BankAccountDTO bankAccount;
    private ChemistDTO chemist;
    private String collectionDate;
    private String imageUrl;
    private MethodDTO method;
    private String note;
    private List<PaymentDTO> paymentList;

    public Double getAmount() {
        return amount;
    }

    public BankAccountDTO getBankAccount() {
        return bankAccount;
    }

    public ChemistDTO getChemist() {
        return chemist;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MethodDTO getMethod() {
        return method;
    }

    public String getNote() {
        return note;
    }

    public List<PaymentDTO> getPaymentList() {
        return paymentList;
    }

    public Boolean isApproved() {
        return approved;
    }

    public static class BankAccountDTO {
        private String accountNo;
        private String name;

        public String getAccountNo() {
            return accountNo;
        }

        public String getName() {
            return name;
        }
    }

    public static class ChemistDTO {
        private String address;
        private String code;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class MethodDTO {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class PaymentDTO {
        private Double amount;
        private String invoiceDate;
        private Long invoiceId;

        public Double getAmount() {
            return amount;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public Long getInvoiceId() {
            return invoiceId;
        }
    }
}
