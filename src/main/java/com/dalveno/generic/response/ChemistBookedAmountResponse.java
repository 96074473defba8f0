package com.dalveno.generic.response;

public class ChemistBookedAmountResponse extends BaseResponse {
    private Double bookedAmount;

    public Double getBookedAmount() {
        return bookedAmount;
    }
}
