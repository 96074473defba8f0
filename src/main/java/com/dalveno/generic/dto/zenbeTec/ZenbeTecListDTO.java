package com.dalveno.generic.dto.zenbeTec;

public class ZenbeTecListDTO {
    private Double amount;
    private ChemistDTO chemist;
    private String collectionDate;
    private String createdAt;
    private Long id;
    private Boolean isApproved;
    private MethodDTO method;
    private UserDTO user;

    public Double getAmount() {
        return amount;
    }

    public ChemistDTO getChemist() {
        return chemist;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public MethodDTO getMethod() {
        return method;
    }

    public UserDTO getUser() {
        return user;
    }

    public static class ChemistDTO {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class MethodDTO {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserDTO {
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
