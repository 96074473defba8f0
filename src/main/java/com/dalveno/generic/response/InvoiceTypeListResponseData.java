package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.InvoiceTypeListDto;

public class InvoiceTypeListResponseData extends ListResponseData<InvoiceTypeListDto> {
}
