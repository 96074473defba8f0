package com.dalveno.generic.response;

import com.dalveno.generic.dto.MarketSalesTargetDTO;

public class MarketSalesTargetListResponseData extends BaseListResponseData<MarketSalesTargetDTO> {
}
