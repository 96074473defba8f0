package com.dalveno.generic.response;

import com.dalveno.generic.dto.VeldeTroDTO;

public class VeldeTroListResponseData extends BaseListResponseData<VeldeTroDTO> {
}
