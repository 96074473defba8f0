package com.dalveno.generic.response;

import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;

public class AlphaOrderPreviewResponse extends DataResponse<AlphaOrderPreviewDto> {
}
