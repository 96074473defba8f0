package com.dalveno.generic.dto.alphaOrder;

import java.io.Serializable;
import java.util.List;

public class AlphaOrderDetailsDto implements Serializable {
    private Boolean approved;
    private String approvedAt;
    private UserDto approvedBy;
    private ChemistDto chemist;
    private String createdAt;
    private String deliveryDate;
    private DepotDto depot;
    private List<GeneralDiscountDto> generalDiscounts;
    private Long id;
    private InvoiceTypeDto invoiceType;
    private List<ItemDto> items;
    private MarketDto market;
    private Double netPayable;
    private List<OptionalCampaign> optionalCampaignList;
    private String saleType;
    private String status;
    private UserDto user;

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

    public List<GeneralDiscountDto> getGeneralDiscounts() {
        return generalDiscounts;
    }

    public Long getId() {
        return id;
    }

    public InvoiceTypeDto getInvoiceType() {
        return invoiceType;
    }

    public List<ItemDto> getItems() {
        return items;
    }

    public MarketDto getMarket() {
        return market;
    }

    public Double getNetPayable() {
        return netPayable;
    }

    public List<OptionalCampaign> getOptionalCampaignList() {
        return optionalCampaignList;
    }

    public String getSaleType() {
        return saleType;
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

    public static class ChemistDto implements Serializable {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class DepotDto implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class GeneralDiscountDto implements Serializable {
        private String campaignName;
        private Double discount;

        public String getCampaignName() {
            return campaignName;
        }

        public Double getDiscount() {
            return discount;
        }
    }

    public static class InvoiceTypeDto implements Serializable {
        private Boolean cashPaymentAllowed;
        private Boolean creditPaymentAllowed;
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Boolean isCashPaymentAllowed() {
            return cashPaymentAllowed;
        }

        public Boolean isCreditPaymentAllowed() {
            return creditPaymentAllowed;
        }
    }

    public static class ItemDto implements Serializable {
        private Boolean bonus;
        private Long id;
        private Double itemDiscount;
        private Double price;
        private ItemDto.ProductDto product;
        private String quantity;
        private Double unitPrice;
        private Double vat;

        public Boolean getBonus() {
            return bonus;
        }

        public Long getId() {
            return id;
        }

        public Double getItemDiscount() {
            return itemDiscount;
        }

        public Double getPrice() {
            return price;
        }

        public ItemDto.ProductDto getProduct() {
            return product;
        }

        public String getQuantity() {
            return quantity;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public Double getVat() {
            return vat;
        }

        public static class ProductDto implements Serializable {
            private String code;
            private Long id;
            private String name;
            private String unitOfMeasurement;

            public String getCode() {
                return code;
            }

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUnitOfMeasurement() {
                return unitOfMeasurement;
            }
        }
    }

    public static class MarketDto implements Serializable {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class OptionalCampaign implements Serializable {
        private String description;
        private Long id;
        private String name;

        public String getDescription() {
            return description;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class UserDto implements Serializable {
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
