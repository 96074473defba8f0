package com.dalveno.generic.response;

import com.dalveno.generic.dto.DailyShiftDTO;

public class DailyShiftListResponseData extends BaseListResponseData<DailyShiftDTO> {
}
