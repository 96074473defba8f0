package com.dalveno.generic.response;

public class MobileDashboardRxAndPrescriberCountResponse extends DataResponse<MobileDashboardRxAndPrescriberCountResponseData> {
}
