package com.dalveno.generic.dto.alphaOrder;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AlphaOrderPreviewDto {
    private String deliveryDate;
    private List<Campaign> generalDiscounts;
    private List<LineItem> lineItems;
    private List<OptionalCampaign> optionalCampaignList;
    private Double totalPayable;

    public AlphaOrderPreviewDto() {
    }

    /**
     * The preview of a saved order, so that its line items can be split like those of a fresh
     * preview: a bonus item becomes a line with quantity 0 and its quantity as bonus. The order's net
     * payable is the total payable.
     */
    public AlphaOrderPreviewDto(AlphaOrderDetailsDto order) {
        this.deliveryDate = order.getDeliveryDate();
        this.totalPayable = order.getNetPayable();
        if (order.getItems() != null) {
            this.lineItems = new ArrayList<>();
            for (AlphaOrderDetailsDto.ItemDto item : order.getItems()) {
                if (item != null) this.lineItems.add(new LineItem(item));
            }
        }
        if (order.getGeneralDiscounts() != null) {
            this.generalDiscounts = new ArrayList<>();
            for (AlphaOrderDetailsDto.GeneralDiscountDto discount : order.getGeneralDiscounts()) {
                if (discount == null) continue;
                Campaign campaign = new Campaign();
                campaign.name = discount.getCampaignName();
                campaign.discount = discount.getDiscount();
                this.generalDiscounts.add(campaign);
            }
        }
        if (order.getOptionalCampaignList() != null) {
            this.optionalCampaignList = new ArrayList<>();
            for (AlphaOrderDetailsDto.OptionalCampaign optional : order.getOptionalCampaignList()) {
                if (optional == null) continue;
                OptionalCampaign campaign = new OptionalCampaign();
                campaign.name = optional.getName();
                campaign.description = optional.getDescription();
                this.optionalCampaignList.add(campaign);
            }
        }
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public List<Campaign> getGeneralDiscounts() {
        return generalDiscounts;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public List<OptionalCampaign> getOptionalCampaignList() {
        return optionalCampaignList;
    }

    public Double getTotalPayable() {
        return totalPayable;
    }

    public static class Campaign {
        private Double discount;
        private String name;

        public Double getDiscount() {
            return discount;
        }

        public String getName() {
            return name;
        }
    }

    public static class LineItem {
        private Double bonus;
        private Long id;
        private Double itemDiscount;
        private Double price;
        private Product product;
        private Double quantity;
        private Double totalAmount;
        private Double totalQty;
        private Double unitPrice;
        private Double vat;

        public LineItem() {
        }

        /**
         * The line of a saved order item. Its total is price minus item discount plus VAT, as the order
         * details screen sums it.
         */
        LineItem(AlphaOrderDetailsDto.ItemDto item) {
            double itemQuantity = CollectionUtils.toDouble(item.getQuantity());
            boolean bonusItem = Boolean.TRUE.equals(item.getBonus());
            this.id = item.getId();
            this.product = item.getProduct() != null ? new Product(item.getProduct()) : null;
            this.quantity = bonusItem ? 0.0 : itemQuantity;
            this.bonus = bonusItem ? itemQuantity : 0.0;
            this.totalQty = itemQuantity;
            this.unitPrice = item.getUnitPrice();
            this.price = item.getPrice();
            this.itemDiscount = item.getItemDiscount();
            this.vat = item.getVat();
            this.totalAmount = item.getPrice() - item.getItemDiscount() + item.getVat();
        }

        public Double getBonus() {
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

        public Product getProduct() {
            return product;
        }

        public Double getQuantity() {
            return quantity;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public Double getTotalQty() {
            return totalQty;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public Double getVat() {
            return vat;
        }
    }

    public static class OptionalCampaign {
        private String description;
        private String name;

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }
    }

    public static class Product {
        private String code;
        private Long id;
        private String name;
        private String unitOfMeasurement;

        public Product() {
        }

        Product(AlphaOrderDetailsDto.ItemDto.ProductDto product) {
            this.id = product.getId();
            this.code = product.getCode();
            this.name = product.getName();
            this.unitOfMeasurement = product.getUnitOfMeasurement();
        }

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
