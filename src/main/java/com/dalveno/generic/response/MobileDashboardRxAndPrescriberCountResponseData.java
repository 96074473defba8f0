package com.dalveno.generic.response;

import com.dalveno.generic.dto.MobileDashboardRxAndPrescriberCountDTO;

public class MobileDashboardRxAndPrescriberCountResponseData {
    private MobileDashboardRxAndPrescriberCountDTO count;

    public MobileDashboardRxAndPrescriberCountDTO getCount() {
        return count;
    }
}
