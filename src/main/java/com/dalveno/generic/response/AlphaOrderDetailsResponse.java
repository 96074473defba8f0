package com.dalveno.generic.response;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;

public class AlphaOrderDetailsResponse extends DataResponse<AlphaOrderDetailsDto> {
}
