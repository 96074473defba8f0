package com.dalveno.generic.response;

import com.dalveno.generic.dto.OrderDTO;

public class OrderListResponseData extends BaseListResponseData<OrderDTO> {
}
