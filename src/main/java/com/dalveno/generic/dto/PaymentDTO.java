package com.dalveno.generic.dto;

import java.util.List;

public class PaymentDTO extends BaseEntityDTO {
    private Double amount;
    private List<PaymentApprovalDTO> approvalList;
    private BankAccountDTO bankAccount;
    private Boolean canApprove;
    private Boolean canEdit;
    private ChemistDTO chemist;
    private String collectionTime;
    private Boolean isApproved;
    private MarketDTO market;
    private String note;
    private PaymentMethodDTO paymentMethod;
    private UserDTO user;

    public Double getAmount() {
        return amount;
    }

    public List<PaymentApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public BankAccountDTO getBankAccount() {
        return bankAccount;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public ChemistDTO getChemist() {
        return chemist;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public String getNote() {
        return note;
    }

    public PaymentMethodDTO getPaymentMethod() {
        return paymentMethod;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankAccount(BankAccountDTO bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setChemist(ChemistDTO chemist) {
        this.chemist = chemist;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaymentMethod(PaymentMethodDTO paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
