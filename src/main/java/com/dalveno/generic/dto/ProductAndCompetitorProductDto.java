package com.dalveno.generic.dto;

public class ProductAndCompetitorProductDto extends BaseEntityDTO {
    private String code;
    private Long competitorId;
    private String competitorName;
    private String name;
    private Double tp;

    public String getCode() {
        return code;
    }

    public Long getCompetitorId() {
        return competitorId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public String getName() {
        return name;
    }

    public Double getTp() {
        return tp;
    }
}
