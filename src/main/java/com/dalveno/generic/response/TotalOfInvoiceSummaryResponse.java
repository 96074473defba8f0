package com.dalveno.generic.response;

import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;

public class TotalOfInvoiceSummaryResponse extends DataResponse<TotalCountOfInvoiceSummaryDto> {
}
