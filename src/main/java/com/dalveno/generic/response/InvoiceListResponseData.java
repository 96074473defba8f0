package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.InvoiceListDto;

public class InvoiceListResponseData extends ListResponseData<InvoiceListDto> {
}
