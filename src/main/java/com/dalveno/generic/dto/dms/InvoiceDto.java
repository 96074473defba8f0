package com.dalveno.generic.dto.dms;

import java.util.List;

public class InvoiceDto {
    private Boolean approved;
    private String approvedAt;
    private UserDto approvedBy;
    private ChemistDto chemist;
    private String createdAt;
    private UserDto deliveryPerson;
    private DepotDto depot;
    private Double discount;
    private Double dueAmount;
    private Double flatDiscount;
    private Long id;
    private Double incentiveDiscount;
    private List<InvoiceAdditionalDiscountDto> invoiceAdditionalDiscounts;
    private List<InvoiceItemDto> invoiceItems;
    private InvoiceTypeListDto invoiceTypeListDto;
    private MarketDto market;
    private Double netPayable;
    private Double price;
    private String saleType;
    private String status;
    private Double total;
    private Double unprocessedPayment;
    private UserDto user;
    private Double vat;

    public Boolean getApproved() {
        return approved;
    }

    public String getApprovedAt() {
        return approvedAt;
    }

    public UserDto getApprovedBy() {
        return approvedBy;
    }

    public ChemistDto getChemist() {
        return chemist;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public UserDto getDeliveryPerson() {
        return deliveryPerson;
    }

    public DepotDto getDepot() {
        return depot;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getDueAmount() {
        return dueAmount;
    }

    public Double getFlatDiscount() {
        return flatDiscount;
    }

    public Long getId() {
        return id;
    }

    public Double getIncentiveDiscount() {
        return incentiveDiscount;
    }

    public List<InvoiceAdditionalDiscountDto> getInvoiceAdditionalDiscounts() {
        return invoiceAdditionalDiscounts;
    }

    public List<InvoiceItemDto> getInvoiceItems() {
        return invoiceItems;
    }

    public InvoiceTypeListDto getInvoiceTypeListDto() {
        return invoiceTypeListDto;
    }

    public MarketDto getMarket() {
        return market;
    }

    public Double getNetPayable() {
        return netPayable;
    }

    public Double getPrice() {
        return price;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getStatus() {
        return status;
    }

    public Double getTotal() {
        return total;
    }

    public Double getUnprocessedPayment() {
        return unprocessedPayment;
    }

    public UserDto getUser() {
        return user;
    }

    public Double getVat() {
        return vat;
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

    public static class MarketDto {
        private MarketLevel marketLevel;
        private String name;

        public MarketLevel getMarketLevel() {
            return marketLevel;
        }

        public String getName() {
            return name;
        }
    }

    public static class MarketLevel {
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
