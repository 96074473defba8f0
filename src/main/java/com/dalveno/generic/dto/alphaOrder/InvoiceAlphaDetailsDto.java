package com.dalveno.generic.dto.alphaOrder;

import java.util.List;

public class InvoiceAlphaDetailsDto {
    private ChemistDto chemist;
    private String createdAt;
    private String deliveryDate;
    private DepotDto depot;
    private Double dueAmount;
    private List<InvoiceAlphaGeneralDiscountDto> generalDiscountList;
    private InvoiceTypeDto invoiceType;
    private List<InvoiceAlphaItemDto> items;
    private MarketDto market;
    private Double netPayable;
    private List<InvoiceAlphaOptionalCampaignDto> optionalCampaignList;
    private String status;
    private UserDto user;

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

    public Double getDueAmount() {
        return dueAmount;
    }

    public List<InvoiceAlphaGeneralDiscountDto> getGeneralDiscountList() {
        return generalDiscountList;
    }

    public InvoiceTypeDto getInvoiceType() {
        return invoiceType;
    }

    public List<InvoiceAlphaItemDto> getItems() {
        return items;
    }

    public MarketDto getMarket() {
        return market;
    }

    public Double getNetPayable() {
        return netPayable;
    }

    public List<InvoiceAlphaOptionalCampaignDto> getOptionalCampaignList() {
        return optionalCampaignList;
    }

    public String getStatus() {
        return status;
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

    public static class InvoiceAlphaGeneralDiscountDto {
        private String campaignName;
        private Double discount;

        public String getCampaignName() {
            return campaignName;
        }

        public Double getDiscount() {
            return discount;
        }
    }

    public static class InvoiceAlphaItemDto {
        private Double bonus;
        private Double itemDiscount;
        private Double price;
        private InvoiceAlphaItemDto.ProductDto product;
        private Double quantity;
        private Double unitPrice;
        private Double vat;

        public Double getBonus() {
            return bonus;
        }

        public Double getItemDiscount() {
            return itemDiscount;
        }

        public Double getPrice() {
            return price;
        }

        public InvoiceAlphaItemDto.ProductDto getProduct() {
            return product;
        }

        public Double getQuantity() {
            return quantity;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public Double getVat() {
            return vat;
        }

        public static class ProductDto {
            private String code;
            private String name;
            private String unitOfMeasurement;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getUnitOfMeasurement() {
                return unitOfMeasurement;
            }
        }
    }

    public static class InvoiceAlphaOptionalCampaignDto {
        private String campaignName;
        private String description;

        public String getCampaignName() {
            return campaignName;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class InvoiceTypeDto {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class MarketDto {
        private MarketDto.MarketLevelDto marketLevel;
        private String name;

        public MarketDto.MarketLevelDto getMarketLevel() {
            return marketLevel;
        }

        public String getName() {
            return name;
        }

        public static class MarketLevelDto {
            private String name;

            public String getName() {
                return name;
            }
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
