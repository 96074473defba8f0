package com.dalveno.generic.response;

import com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto;

public class ChemistWiseInvoiceSummaryResponseData extends ListResponseData<ChemistWiseInvoiceSummaryDto> {
}
