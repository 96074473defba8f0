package com.dalveno.generic.response;

import com.dalveno.generic.dto.OrderSummaryByProductDTO;

public class OrderSummaryByProductResponseData extends BaseListResponseData<OrderSummaryByProductDTO> {
}
