package com.dalveno.generic.response;

import com.dalveno.generic.dto.MobileDashboardOrderCountAndAmountDTO;

public class MobileDashboardOrderCountAndAmountResponseData {
    private MobileDashboardOrderCountAndAmountDTO order;

    public MobileDashboardOrderCountAndAmountDTO getOrder() {
        return order;
    }
}
