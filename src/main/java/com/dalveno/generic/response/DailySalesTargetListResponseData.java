package com.dalveno.generic.response;

import com.dalveno.generic.dto.DailySalesTargetDTO;

public class DailySalesTargetListResponseData extends BaseListResponseData<DailySalesTargetDTO> {
}
