package com.dalveno.generic.response;

import com.dalveno.generic.dto.WeekendRequestDTO;

public class WeekendRequestListResponseData extends BaseListResponseData<WeekendRequestDTO> {
}
