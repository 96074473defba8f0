package com.dalveno.generic.response;

import com.dalveno.generic.dto.UserDistanceWiseTaDaRuleDto;

public class TaDaRuleGetMyLocationResponse extends DataResponse<UserDistanceWiseTaDaRuleDto> {
}
