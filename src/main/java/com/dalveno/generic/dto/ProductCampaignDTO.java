package com.dalveno.generic.dto;

public class ProductCampaignDTO {
    private String endDate;
    private String name;
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }
}
