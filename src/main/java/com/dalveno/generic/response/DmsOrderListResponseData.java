package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.OrderListDto;

public class DmsOrderListResponseData extends BaseListResponseData<OrderListDto> {
}
