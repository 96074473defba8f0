package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.PricePreviewDto;

public class OrderCalculatePriceResponse extends DataResponse<PricePreviewDto> {
}
