package com.dalveno.generic.dto;

public class BankAccountDTO extends BaseEntityDTO {
    private String accountNumber;
    private String bankName;
    private String branch;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranch() {
        return branch;
    }
}
