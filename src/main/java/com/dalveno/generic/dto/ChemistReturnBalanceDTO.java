package com.dalveno.generic.dto;

public class ChemistReturnBalanceDTO {
    private Double available;

    public Double getAvailable() {
        return available;
    }
}
