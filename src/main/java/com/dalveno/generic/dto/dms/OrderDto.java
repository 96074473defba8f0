package com.dalveno.generic.dto.dms;

import java.util.List;

public class OrderDto {
    private Boolean approved;
    private String approvedAt;
    private UserDto approvedBy;
    private ChemistDto chemist;
    private String createdAt;
    private String deliveryDate;
    private DepotDto depot;
    private Double discount;
    private InvoiceTypeListDto invoiceTypeListDto;
    private MarketDto market;
    private Double netPayable;
    private List<OrderAdditionalDiscountDto> orderAdditionalDiscounts;
    private List<OrderItemDto> orderItems;
    private Double price;
    private String saleType;
    private String status;
    private Double total;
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

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public DepotDto getDepot() {
        return depot;
    }

    public Double getDiscount() {
        return discount;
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

    public List<OrderAdditionalDiscountDto> getOrderAdditionalDiscounts() {
        return orderAdditionalDiscounts;
    }

    public List<OrderItemDto> getOrderItems() {
        return orderItems;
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

    public UserDto getUser() {
        return user;
    }

    public Double getVat() {
        return vat;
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

    public static class MarketDto {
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
