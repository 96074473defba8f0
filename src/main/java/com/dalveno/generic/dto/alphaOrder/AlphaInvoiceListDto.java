package com.dalveno.generic.dto.alphaOrder;

public class AlphaInvoiceListDto {
    private ChemistDto chemist;
    private String createdAt;
    private DepotDto depot;
    private Double dueAmount;
    private Long id;
    private InvoiceTypeDto invoiceType;
    private MpoDto mpo;
    private Double netPayable;
    private String status;

    public ChemistDto getChemist() {
        return chemist;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public DepotDto getDepot() {
        return depot;
    }

    public Double getDueAmount() {
        return dueAmount;
    }

    public Long getId() {
        return id;
    }

    public InvoiceTypeDto getInvoiceType() {
        return invoiceType;
    }

    public MpoDto getMpo() {
        return mpo;
    }

    public Double getNetPayable() {
        return netPayable;
    }

    public String getStatus() {
        return status;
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

    public static class MpoDto {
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
