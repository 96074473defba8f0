package com.dalveno.generic.response;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecDetailsDTO;

public class ZenbeTecDetailsResponse extends DataResponse<ZenbeTecDetailsDTO> {
}
