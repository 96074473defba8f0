package com.dalveno.generic.response;

import com.dalveno.generic.dto.MarketLevelDTO;

public class MarketLevelListResponseData extends ListResponseData<MarketLevelDTO> {
}
