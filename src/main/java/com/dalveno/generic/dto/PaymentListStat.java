package com.dalveno.generic.dto;

public class PaymentListStat {
    private Integer totalApproved;
    private Integer totalPending;
    private Integer totalRejected;

    public Integer getTotalApproved() {
        return totalApproved;
    }

    public Integer getTotalPending() {
        return totalPending;
    }

    public Integer getTotalRejected() {
        return totalRejected;
    }
}
