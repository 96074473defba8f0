package com.dalveno.generic.dto;

public class ChemistBalanceDetailsDto {
    private Double balance;
    private Double returnBalance;

    public Double getBalance() {
        return balance;
    }

    public Double getReturnBalance() {
        return returnBalance;
    }
}
