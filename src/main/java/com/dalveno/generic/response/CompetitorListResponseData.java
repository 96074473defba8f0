package com.dalveno.generic.response;

import com.dalveno.generic.dto.CompetitorDTO;

public class CompetitorListResponseData extends ListResponseData<CompetitorDTO> {
}
