package com.dalveno.generic.dto;

public class DistributionRouteDTO extends BaseEntityDTO {
    private String code;
    private String name;
    private TorbeViaDTO torbeVia;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public TorbeViaDTO getTorbeVia() {
        return torbeVia;
    }

    public void setName(String name) {
        this.name = name;
    }
}
