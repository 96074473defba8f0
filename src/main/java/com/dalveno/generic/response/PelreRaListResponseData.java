package com.dalveno.generic.response;

import com.dalveno.generic.dto.PelreRaDTO;

public class PelreRaListResponseData extends BaseListResponseData<PelreRaDTO> {
}
