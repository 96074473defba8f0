package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;

public class InvoiceAndDueListByUserResponseData extends BaseListResponseData<InvoiceAndDueByUserDto> {
}
