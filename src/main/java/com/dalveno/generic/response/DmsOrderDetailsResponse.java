package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.OrderDto;

public class DmsOrderDetailsResponse extends DataResponse<OrderDto> {
}
