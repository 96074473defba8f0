package com.dalveno.generic.response;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalDTO;

public class ZenbeTecTotalResponse extends DataResponse<ZenbeTecTotalDTO> {
}
