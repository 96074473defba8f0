package com.dalveno.generic.dto;

import java.util.List;

public class SyveZaDTO extends BaseEntityDTO {
    private List<ApprovalDTO> approvalList;
    private Boolean canApprove;
    private String claimDate;
    private Double expense;
    private Boolean isApproved;
    private MarketDTO market;
    private String meterImage;
    private Double meterReading;
    private Double mileage;
    private String note;
    private TransportDTO transport;
    private UserDTO user;

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public Double getExpense() {
        return expense;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public String getMeterImage() {
        return meterImage;
    }

    public Double getMeterReading() {
        return meterReading;
    }

    public Double getMileage() {
        return mileage;
    }

    public String getNote() {
        return note;
    }

    public TransportDTO getTransport() {
        return transport;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }

    public void setMeterImage(String meterImage) {
        this.meterImage = meterImage;
    }

    public void setMeterReading(Double meterReading) {
        this.meterReading = meterReading;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTransport(TransportDTO transport) {
        this.transport = transport;
    }
}
