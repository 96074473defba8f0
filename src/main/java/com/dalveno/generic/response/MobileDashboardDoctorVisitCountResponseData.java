package com.dalveno.generic.response;

import com.dalveno.generic.dto.DcrCountDTO;

public class MobileDashboardDoctorVisitCountResponseData {
    private DcrCountDTO dcrCountDTO;

    public DcrCountDTO getDcrCountDTO() {
        return dcrCountDTO;
    }
}
