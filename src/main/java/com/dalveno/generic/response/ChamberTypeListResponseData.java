package com.dalveno.generic.response;

import com.dalveno.generic.dto.ChamberTypeDTO;

public class ChamberTypeListResponseData extends BaseListResponseData<ChamberTypeDTO> {
}
