package com.dalveno.generic.dto;

public class DistributorDTO extends BaseEntityDTO {
    private String address;
    private Double balance;
    private String code;
    private Double creditLimit;
    private Double currentMonthInvoicedAmount;
    private Double currentMonthPaymentAmount;
    private Double due;
    private String image;
    private String imageType;
    private Double latitude;
    private Double longitude;
    private String mobile;
    private String name;
    private Double previousMonthInvoicedAmount;
    private Double previousMonthPaymentAmount;

    public String getAddress() {
        return address;
    }

    public Double getBalance() {
        return balance;
    }

    public String getCode() {
        return code;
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

    public Double getDue() {
        return due;
    }

    public String getImage() {
        return image;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Double getPreviousMonthInvoicedAmount() {
        return previousMonthInvoicedAmount;
    }

    public Double getPreviousMonthPaymentAmount() {
        return previousMonthPaymentAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setDue(Double due) {
        this.due = due;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviousMonthInvoicedAmount(Double previousMonthInvoicedAmount) {
        this.previousMonthInvoicedAmount = previousMonthInvoicedAmount;
    }

    public void setPreviousMonthPaymentAmount(Double previousMonthPaymentAmount) {
        this.previousMonthPaymentAmount = previousMonthPaymentAmount;
    }
}
