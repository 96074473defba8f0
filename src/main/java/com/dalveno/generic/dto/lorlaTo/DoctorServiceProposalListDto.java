package com.dalveno.generic.dto.lorlaTo;

public class DoctorServiceProposalListDto {
    private Boolean approved;
    private String createdAt;
    private DoctorServiceProposalDetailDto.DoctorDto doctor;
    private Long id;
    private DoctorServiceProposalTypeDto proposalType;

    public Boolean getApproved() {
        return approved;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public DoctorServiceProposalDetailDto.DoctorDto getDoctor() {
        return doctor;
    }

    public Long getId() {
        return id;
    }

    public DoctorServiceProposalTypeDto getProposalType() {
        return proposalType;
    }

    public static class UserDto {
        private Long id;

        public Long getId() {
            return id;
        }
    }
}
