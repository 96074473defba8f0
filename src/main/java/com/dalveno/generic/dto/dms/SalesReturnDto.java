package com.dalveno.generic.dto.dms;

import java.util.Set;

public class SalesReturnDto {
    private Boolean approved;
    private String approvedAt;
    private UserDto approvedBy;
    private ChemistDto chemist;
    private String createdAt;
    private DepotDto depot;
    private MarketDto market;
    private String note;
    private Set<SalesReturnProductDto> products;
    private Double returnAmount;
    private UserDto user;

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

    public DepotDto getDepot() {
        return depot;
    }

    public MarketDto getMarket() {
        return market;
    }

    public String getNote() {
        return note;
    }

    public Set<SalesReturnProductDto> getProducts() {
        return products;
    }

    public Double getReturnAmount() {
        return returnAmount;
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

    public static class SalesReturnProductDto {
        private Integer damageQty;
        private Integer fineQty;
        private SalesReturnProductDto.ProductDto product;
        private SalesReturnProductDto.ReturnReasonDto returnReason;

        public Integer getDamageQty() {
            return damageQty;
        }

        public Integer getFineQty() {
            return fineQty;
        }

        public SalesReturnProductDto.ProductDto getProduct() {
            return product;
        }

        public SalesReturnProductDto.ReturnReasonDto getReturnReason() {
            return returnReason;
        }

        public static class ProductDto {
            private String code;
            private String name;
            private Double tradePrice;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public Double getTradePrice() {
                return tradePrice;
            }
        }

        public static class ReturnReasonDto {
            private String reason;

            public String getReason() {
                return reason;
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
