package com.dalveno.generic.dto.dms;

import java.io.Serializable;
import java.util.List;

public class OrderPreviewRequest implements Serializable {
    private Long chemistId;
    private String deliveryDate;
    private Long id;
    private Long invoiceTypeId;
    private List<LineItem> lineItems;
    private Long marketId;
    private List<Long> optionalCampaignIds;
    private String saleType;

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceTypeId(Long invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setOptionalCampaignIds(List<Long> optionalCampaignIds) {
        this.optionalCampaignIds = optionalCampaignIds;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public static class LineItem implements Serializable {
        private Long id;
        private Long productId;
        private Double quantity;

        public void setId(Long id) {
            this.id = id;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public void setQuantity(Double quantity) {
            this.quantity = quantity;
        }
    }
}
