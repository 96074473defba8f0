package com.dalveno.generic.response;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;

public class DoctorServiceProposalDetailsResponseContent {
    private DoctorServiceProposalDetailDto proposal;

    public DoctorServiceProposalDetailDto getProposal() {
        return proposal;
    }
}
