package com.dalveno.generic.response;

import com.dalveno.generic.dto.ZaltaRoDTO;

public class ZaltaRoListResponseData extends BaseListResponseData<ZaltaRoDTO> {
}
