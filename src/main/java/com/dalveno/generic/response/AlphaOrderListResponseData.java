package com.dalveno.generic.response;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;

public class AlphaOrderListResponseData extends BaseListResponseData<AlphaOrderListDto> {
}
