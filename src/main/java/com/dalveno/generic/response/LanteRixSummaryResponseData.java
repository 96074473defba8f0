package com.dalveno.generic.response;

import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;

public class LanteRixSummaryResponseData {
    private MonthlyTaDaAndMileageSummaryDTO monthlyTaDaAndMileageOfUser;

    public MonthlyTaDaAndMileageSummaryDTO getMonthlyTaDaAndMileageOfUser() {
        return monthlyTaDaAndMileageOfUser;
    }
}
