package com.dalveno.generic.response;

import com.dalveno.generic.dto.MarketRxByRxFromDTO;

public class MarketRxReportByRxFromListResponseData extends ListResponseData<MarketRxByRxFromDTO> {
}
