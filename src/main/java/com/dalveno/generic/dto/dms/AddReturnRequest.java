package com.dalveno.generic.dto.dms;

import java.util.List;

public class AddReturnRequest {
    private Long chemistId;
    private Long marketId;
    private String note;
    private List<ReturnProduct> products;
    private Double returnAmount;

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProducts(List<ReturnProduct> products) {
        this.products = products;
    }

    public void setReturnAmount(Double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public static class ReturnProduct {
        private Double damagedQty;
        private Double fineQty;
        private Long productId;
        private Long reasonId;

        public void setDamagedQty(Double damagedQty) {
            this.damagedQty = damagedQty;
        }

        public void setFineQty(Double fineQty) {
            this.fineQty = fineQty;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public void setReasonId(Long reasonId) {
            this.reasonId = reasonId;
        }
    }
}
