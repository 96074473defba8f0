package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto;

public class MarketWiseInvoiceSummaryResponseData extends ListResponseData<MarketWiseInvoiceSummaryDto> {
}
