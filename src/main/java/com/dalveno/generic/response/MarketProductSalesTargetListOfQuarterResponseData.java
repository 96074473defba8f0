package com.dalveno.generic.response;

import com.dalveno.generic.dto.MarketProductTargetInQuarterDTO;

public class MarketProductSalesTargetListOfQuarterResponseData extends BaseListResponseData<MarketProductTargetInQuarterDTO> {
}
