package com.dalveno.generic.response;

import com.dalveno.generic.dto.OrderSummaryByChemistDTO;

public class OrderSummaryByChemistResponseData extends BaseListResponseData<OrderSummaryByChemistDTO> {
}
