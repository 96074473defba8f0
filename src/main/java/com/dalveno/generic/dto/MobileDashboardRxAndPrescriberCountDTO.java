package com.dalveno.generic.dto;

public class MobileDashboardRxAndPrescriberCountDTO {
    private Integer prescriberCount;
    private Integer rxCount;

    public Integer getPrescriberCount() {
        return prescriberCount;
    }

    public Integer getRxCount() {
        return rxCount;
    }
}
