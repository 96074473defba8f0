package com.dalveno.generic.dto.alphaOrder;

public class AlphaOrderListDto {
    private Boolean approved;
    private ChemistDto chemist;
    private String createdAt;
    private DepotDto depot;
    private Long id;
    private InvoiceTypeDto invoiceType;
    private Double netPayable;
    private String status;
    private UserDto user;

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

    public InvoiceTypeDto getInvoiceType() {
        return invoiceType;
    }

    public Double getNetPayable() {
        return netPayable;
    }

    public String getStatus() {
        return status;
    }

    public UserDto getUser() {
        return user;
    }

    public Boolean isApproved() {
        return approved;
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

    public static class InvoiceTypeDto {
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
