package com.dalveno.generic.response;

import com.dalveno.generic.dto.CompetitorBrandDTO;

public class CompetitorBrandListResponseData extends ListResponseData<CompetitorBrandDTO> {
}
