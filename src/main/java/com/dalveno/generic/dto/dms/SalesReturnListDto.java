package com.dalveno.generic.dto.dms;

public class SalesReturnListDto {
    private Boolean approved;
    private ChemistDto chemist;
    private String createdAt;
    private DepotDto depot;
    private Long id;
    private UserDto user;

    public Boolean getApproved() {
        return approved;
    }

    public ChemistDto getChemist() {
        return chemist;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public DepotDto getDepot() {
        return depot;
    }

    public Long getId() {
        return id;
    }

    public UserDto getUser() {
        return user;
    }

    public static class ChemistDto {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DepotDto {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserDto {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
