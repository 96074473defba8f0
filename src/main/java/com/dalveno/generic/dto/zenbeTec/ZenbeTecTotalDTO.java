package com.dalveno.generic.dto.zenbeTec;

public class ZenbeTecTotalDTO {
    private Double approvedAmount;
    private Integer approvedCount;
    private Double pendingAmount;
    private Integer pendingCount;
    private Double rejectedAmount;
    private Integer rejectedCount;

    public Double getApprovedAmount() {
        return approvedAmount;
    }

    public Integer getApprovedCount() {
        return approvedCount;
    }

    public Double getPendingAmount() {
        return pendingAmount;
    }

    public Integer getPendingCount() {
        return pendingCount;
    }

    public Double getRejectedAmount() {
        return rejectedAmount;
    }

    public Integer getRejectedCount() {
        return rejectedCount;
    }
}
