package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.SalesReturnListDto;

public class SalesReturnListResponseData extends ListResponseData<SalesReturnListDto> {
}
