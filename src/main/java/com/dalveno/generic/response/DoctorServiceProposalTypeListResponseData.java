package com.dalveno.generic.response;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;

public class DoctorServiceProposalTypeListResponseData extends ListResponseData<DoctorServiceProposalTypeDto> {
}
