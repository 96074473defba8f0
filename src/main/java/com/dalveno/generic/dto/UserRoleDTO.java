package com.dalveno.generic.dto;

import java.util.List;

public class UserRoleDTO extends BaseEntityDTO {
    private Boolean hasSubordinates;
    private MarketLevelDTO marketLevel;
    private List<ModuleDTO> moduleList;
    private String name;
    private Integer rank;

    public Boolean getHasSubordinates() {
        return hasSubordinates;
    }

    public MarketLevelDTO getMarketLevel() {
        return marketLevel;
    }

    public List<ModuleDTO> getModuleList() {
        return moduleList;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public void setMarketLevel(MarketLevelDTO marketLevel) {
        this.marketLevel = marketLevel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
