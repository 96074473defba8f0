package com.dalveno.generic.response;

import com.dalveno.generic.dto.LastLocationDTO;

public class LocationLastLocationListResponseData extends BaseListResponseData<LastLocationDTO> {
}
