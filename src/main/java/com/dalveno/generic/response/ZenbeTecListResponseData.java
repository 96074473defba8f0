package com.dalveno.generic.response;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecListDTO;

public class ZenbeTecListResponseData extends BaseListResponseData<ZenbeTecListDTO> {
}
