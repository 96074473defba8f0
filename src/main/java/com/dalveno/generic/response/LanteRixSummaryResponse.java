package com.dalveno.generic.response;

public class LanteRixSummaryResponse extends DataResponse<LanteRixSummaryResponseData> {
}
