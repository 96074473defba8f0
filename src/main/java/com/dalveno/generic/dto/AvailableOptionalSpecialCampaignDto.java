package com.dalveno.generic.dto;

public class AvailableOptionalSpecialCampaignDto {
    private Long campaignId;
    private String campaignName;
    private String description;

    public Long getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getDescription() {
        return description;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
