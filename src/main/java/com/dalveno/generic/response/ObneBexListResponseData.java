package com.dalveno.generic.response;

import com.dalveno.generic.dto.ObneBexDTO;

public class ObneBexListResponseData extends BaseListResponseData<ObneBexDTO> {
}
