package com.dalveno.generic.response;

import com.dalveno.generic.dto.SyveZaDTO;

public class SyveZaListResponseData extends BaseListResponseData<SyveZaDTO> {
}
