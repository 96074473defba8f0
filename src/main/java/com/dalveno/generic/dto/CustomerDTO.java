package com.dalveno.generic.dto;

import java.util.List;

public class CustomerDTO extends BaseEntityDTO {
    private String address;
    private Double balance;
    private Double creditLimit;
    private Double currentMonthInvoicedAmount;
    private Double currentMonthPaymentAmount;
    private String customerCode;
    private String customerName;
    private List<DistributorDTO> distributorList;
    private Double due;
    private String image;
    private String imageType;
    private Double latitude;
    private Double longitude;
    private List<MarketDTO> marketList;
    private String mobile;

    public String getAddress() {
        return address;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public Double getCurrentMonthInvoicedAmount() {
        return currentMonthInvoicedAmount;
    }

    public Double getCurrentMonthPaymentAmount() {
        return currentMonthPaymentAmount;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Double getDue() {
        return due;
    }

    public String getImage() {
        return image;
    }

    public List<MarketDTO> getMarketList() {
        return marketList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCurrentMonthInvoicedAmount(Double currentMonthInvoicedAmount) {
        this.currentMonthInvoicedAmount = currentMonthInvoicedAmount;
    }

    public void setCurrentMonthPaymentAmount(Double currentMonthPaymentAmount) {
        this.currentMonthPaymentAmount = currentMonthPaymentAmount;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDistributorList(List<DistributorDTO> distributorList) {
        this.distributorList = distributorList;
    }

    public void setDue(Double due) {
        this.due = due;
    }

    public void setMarketList(List<MarketDTO> marketList) {
        this.marketList = marketList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
