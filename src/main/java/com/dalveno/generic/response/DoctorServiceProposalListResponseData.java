package com.dalveno.generic.response;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;

public class DoctorServiceProposalListResponseData extends ListResponseData<DoctorServiceProposalListDto> {
}
