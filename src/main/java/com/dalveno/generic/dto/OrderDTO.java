package com.dalveno.generic.dto;

import java.util.List;

public class OrderDTO extends BaseEntityDTO {
    private Double adjustment;
    private List<List<CampaignDTO>> applicableCampaignList;
    private List<ApprovalDTO> approvalList;
    private ChemistDTO chemist;
    private String collectionDate;
    private String deliveryDate;
    private List<OrderDetailDTO> detailList;
    private Boolean hasCampaign;
    private Boolean isApproved;
    private Double latitude;
    private Double longitude;
    private MarketDTO market;
    private List<OrderOfferDTO> orderOfferList;
    private String paymentType;
    private String remarks;
    private List<CampaignDTO> selectedCampaignList;
    private List<OrderDetailDTO> summary;
    private Double totalAmount;

    public Double getAdjustment() {
        return adjustment;
    }

    public List<List<CampaignDTO>> getApplicableCampaignList() {
        return applicableCampaignList;
    }

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public ChemistDTO getChemist() {
        return chemist;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public List<OrderDetailDTO> getDetailList() {
        return detailList;
    }

    public Boolean getHasCampaign() {
        return hasCampaign;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public List<OrderOfferDTO> getOrderOfferList() {
        return orderOfferList;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public List<OrderDetailDTO> getSummary() {
        return summary;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setAdjustment(Double adjustment) {
        this.adjustment = adjustment;
    }

    public void setChemist(ChemistDTO chemist) {
        this.chemist = chemist;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDetailList(List<OrderDetailDTO> detailList) {
        this.detailList = detailList;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMarket(MarketDTO market) {
        this.market = market;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSelectedCampaignList(List<CampaignDTO> selectedCampaignList) {
        this.selectedCampaignList = selectedCampaignList;
    }
}
