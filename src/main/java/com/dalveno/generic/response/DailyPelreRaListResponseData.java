package com.dalveno.generic.response;

import com.dalveno.generic.dto.DailyPelreRaDTO;

public class DailyPelreRaListResponseData extends BaseListResponseData<DailyPelreRaDTO> {
}
