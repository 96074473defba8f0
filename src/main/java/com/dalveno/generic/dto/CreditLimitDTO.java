package com.dalveno.generic.dto;

public class CreditLimitDTO {
    private Double bookedAmount;
    private Double creditLimit;
    private Double due;

    public Double getBookedAmount() {
        return bookedAmount;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public Double getDue() {
        return due;
    }

    public void setBookedAmount(Double bookedAmount) {
        this.bookedAmount = bookedAmount;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setDue(Double due) {
        this.due = due;
    }
}
