package com.dalveno.generic.dto.lorlaTo;

public class DoctorServiceProposalListDto {
    private Long id;

    public Long getId() {
        return id;
    }

    public static class UserDto {
        private Long id;

        public Long getId() {
            return id;
        }
    }
}
