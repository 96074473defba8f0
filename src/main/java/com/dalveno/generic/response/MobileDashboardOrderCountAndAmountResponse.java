package com.dalveno.generic.response;

public class MobileDashboardOrderCountAndAmountResponse extends DataResponse<MobileDashboardOrderCountAndAmountResponseData> {
}
