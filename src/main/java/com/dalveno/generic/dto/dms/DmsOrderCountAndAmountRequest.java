package com.dalveno.generic.dto.dms;

public class DmsOrderCountAndAmountRequest {
    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
