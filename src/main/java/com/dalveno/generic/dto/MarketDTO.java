package com.dalveno.generic.dto;

import java.util.List;

public class MarketDTO extends BaseEntityDTO {
    private String code;
    private ProductPriceListDTO effectivePriceList;
    private TorbeViaDTO effectiveTorbeVia;
    private MarketLevelDTO marketLevel;
    private String name;
    private MarketDTO parent;
    private List<MarketDTO> parentList;

    public String getCode() {
        return code;
    }

    public ProductPriceListDTO getEffectivePriceList() {
        return effectivePriceList;
    }

    public TorbeViaDTO getEffectiveTorbeVia() {
        return effectiveTorbeVia;
    }

    public MarketLevelDTO getMarketLevel() {
        return marketLevel;
    }

    public String getName() {
        return name;
    }

    public List<MarketDTO> getParentList() {
        return parentList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMarketLevel(MarketLevelDTO marketLevel) {
        this.marketLevel = marketLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(MarketDTO parent) {
        this.parent = parent;
    }

    public void setParentList(List<MarketDTO> parentList) {
        this.parentList = parentList;
    }
}
