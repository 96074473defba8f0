package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.DmsOrderCountAndAmountDTO;

public class DmsOrderCountAndAmountResponse extends DataResponse<DmsOrderCountAndAmountDTO> {
}
