package com.dalveno.generic.response;

import com.dalveno.generic.dto.DistributionRouteDTO;

public class DistributionRouteListResponseData extends BaseListResponseData<DistributionRouteDTO> {
}
