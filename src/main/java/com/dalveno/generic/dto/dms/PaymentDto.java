package com.dalveno.generic.dto.dms;

public class PaymentDto {
    private Double amount;
    private Boolean approved;
    private ChemistDto chemist;
    private DepotDto depot;
    private Long id;
    private PaymentMethodDto method;
    private String note;
    private String paidAt;
    private Boolean returnAdjustment;
    private UserDto user;

    public Double getAmount() {
        return amount;
    }

    public Boolean getApproved() {
        return approved;
    }

    public ChemistDto getChemist() {
        return chemist;
    }

    public DepotDto getDepot() {
        return depot;
    }

    public Long getId() {
        return id;
    }

    public PaymentMethodDto getMethod() {
        return method;
    }

    public String getNote() {
        return note;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public UserDto getUser() {
        return user;
    }

    public Boolean isReturnAdjustment() {
        return returnAdjustment;
    }

    public static class ChemistDto {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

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

    public static class PaymentMethodDto {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserDto {
        private String code;
        private Long id;
        private String name;

        public String getCode() {
            return code;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
