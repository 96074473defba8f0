package com.dalveno.generic.response;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecChemistDueDTO;

public class ZenbeTecChemistDueResponse extends DataResponse<ZenbeTecChemistDueDTO> {
}
