package com.dalveno.generic.response;

import com.dalveno.generic.dto.microservice.ProductWiseInvoiceSummaryDto;

public class ProductWiseInvoiceSummaryResponseData extends ListResponseData<ProductWiseInvoiceSummaryDto> {
}
