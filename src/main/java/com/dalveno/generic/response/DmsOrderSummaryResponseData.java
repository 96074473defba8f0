package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.DmsOrderSummaryDto;

public class DmsOrderSummaryResponseData extends ListResponseData<DmsOrderSummaryDto> {
}
