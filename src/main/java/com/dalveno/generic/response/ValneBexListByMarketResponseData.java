package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;

public class ValneBexListByMarketResponseData extends BaseListResponseData<ValneBexListByMarketDto> {
}
