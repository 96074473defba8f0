package com.dalveno.generic.response;

public class AvailableOptionalSpecialCampaignResponse extends DataResponse<AvailableOptionalSpecialCampaignResponseData> {
}
