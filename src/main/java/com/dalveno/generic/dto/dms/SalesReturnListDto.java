package com.dalveno.generic.dto.dms;

public class SalesReturnListDto {
    private Boolean approved;
    private ChemistDto chemist;
    private String createdAt;
    private DepotDto depot;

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
}
