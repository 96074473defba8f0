package com.dalveno.generic.response;

import com.dalveno.generic.dto.VeldeTroAllocationDTO;

public class VeldeTroAllocationListResponseData extends BaseListResponseData<VeldeTroAllocationDTO> {
}
