package com.dalveno.generic.dto.dms;

import java.util.List;

public class PricePreviewDto {
    private List<AdditionalDiscountDto> additionalDiscounts;
    private Double discount;
    private List<LineItemDto> lineItems;
    private Double price;
    private Double total;
    private Double vat;

    public List<AdditionalDiscountDto> getAdditionalDiscounts() {
        return additionalDiscounts;
    }

    public Double getDiscount() {
        return discount;
    }

    public List<LineItemDto> getLineItems() {
        return lineItems;
    }

    public Double getPrice() {
        return price;
    }

    public Double getTotal() {
        return total;
    }

    public Double getVat() {
        return vat;
    }

    public static class AdditionalDiscountDto {
        private Double discount;
        private OfferDto offer;

        public Double getDiscount() {
            return discount;
        }

        public OfferDto getOffer() {
            return offer;
        }
    }

    public static class LineItemDto {
        private Double bonus;
        private Double discount;
        private Double price;
        private LineItemDto.ProductDto product;
        private Double quantity;
        private Double totalAmount;
        private Double totalDiscount;
        private Integer totalQuantity;
        private Double unitPrice;
        private Double vat;

        public Double getBonus() {
            return bonus;
        }

        public Double getDiscount() {
            return discount;
        }

        public Double getPrice() {
            return price;
        }

        public LineItemDto.ProductDto getProduct() {
            return product;
        }

        public Double getQuantity() {
            return quantity;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public Double getTotalDiscount() {
            return totalDiscount;
        }

        public Integer getTotalQuantity() {
            return totalQuantity;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public Double getVat() {
            return vat;
        }

        public static class ProductDto {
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
}
