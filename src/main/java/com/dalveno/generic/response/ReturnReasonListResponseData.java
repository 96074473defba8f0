package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.ReturnReasonListDto;

public class ReturnReasonListResponseData extends ListResponseData<ReturnReasonListDto> {
}
