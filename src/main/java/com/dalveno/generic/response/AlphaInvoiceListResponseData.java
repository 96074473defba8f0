package com.dalveno.generic.response;

import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;

public class AlphaInvoiceListResponseData extends BaseListResponseData<AlphaInvoiceListDto> {
}
