package com.dalveno.generic.dto;

public class MarketLevelDTO extends BaseEntityDTO {
    private String name;
    private Integer rank;

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
