package com.dalveno.generic.dto;

import java.io.Serializable;
import java.util.List;

public class ChemistFullSyncDTO extends BaseEntityDTO {
    private String address;
    private Boolean canApprove;
    private Boolean canEdit;
    private List<ChemistMarketDto> chemistMarkets;
    private List<ChemistProductLineDto> chemistProductLines;
    private List<ChemistSubSegmentDto> chemistSubSegments;
    private ChemistTypeDto chemistType;
    private Long chemistTypeId;
    private String code;
    private Double creditLimit;
    private String district;
    private String division;
    private String email;
    private String imageUrl;
    private Boolean isApproved;
    private Double latitude;
    private Double longitude;
    private String mobile;
    private String name;
    private String ownerName;
    private String phone;
    private String thana;
    private String unionName;

    public String getAddress() {
        return address;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public List<ChemistMarketDto> getChemistMarkets() {
        return chemistMarkets;
    }

    public List<ChemistProductLineDto> getChemistProductLines() {
        return chemistProductLines;
    }

    public List<ChemistSubSegmentDto> getChemistSubSegments() {
        return chemistSubSegments;
    }

    public ChemistTypeDto getChemistType() {
        return chemistType;
    }

    public Long getChemistTypeId() {
        return chemistTypeId;
    }

    public String getCode() {
        return code;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public String getDistrict() {
        return district;
    }

    public String getDivision() {
        return division;
    }

    public String getEmail() {
        return email;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getThana() {
        return thana;
    }

    public String getUnionName() {
        return unionName;
    }

    public static class ChemistMarketDto implements Serializable {
        private Long id;
        private ChemistMarketDto.MarketDto market;

        public Long getId() {
            return id;
        }

        public ChemistMarketDto.MarketDto getMarket() {
            return market;
        }

        public static class MarketDto implements Serializable {
            private String code;
            private Long id;
            private String name;
            private List<ChemistMarketDto.MarketDto.ParentDto> parentMarketList;

            public String getCode() {
                return code;
            }

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChemistMarketDto.MarketDto.ParentDto> getParentMarketList() {
                return parentMarketList;
            }

            public static class ParentDto implements Serializable {
                private Long id;

                public Long getId() {
                    return id;
                }
            }
        }
    }

    public static class ChemistProductLineDto implements Serializable {
        private Long id;
        private ChemistProductLineDto.ProductLineDto productLine;

        public Long getId() {
            return id;
        }

        public ChemistProductLineDto.ProductLineDto getProductLine() {
            return productLine;
        }

        public static class ProductLineDto implements Serializable {
            private Long id;
            private String name;

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class ChemistSubSegmentDto implements Serializable {
        private Long id;
        private ChemistSubSegmentDto.SubSegmentDto subSegment;

        public Long getId() {
            return id;
        }

        public ChemistSubSegmentDto.SubSegmentDto getSubSegment() {
            return subSegment;
        }

        public static class SubSegmentDto implements Serializable {
            private Long id;
            private String name;
            private ChemistSubSegmentDto.SubSegmentDto.SegmentDto segment;

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ChemistSubSegmentDto.SubSegmentDto.SegmentDto getSegment() {
                return segment;
            }

            public static class SegmentDto implements Serializable {
                private Long id;
                private String name;

                public Long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }

    public static class ChemistTypeDto implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
