package com.dalveno.generic.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DoctorInfoDto extends BaseEntityDTO {
    private Map<String,String> additionalFields;
    private String address;
    private Boolean approved;
    private Boolean canApprove;
    private Boolean canEdit;
    private List<ChamberDto> chamberList;
    private String code;
    private String district;
    private String division;
    private List<DoctorBrandDto> doctorBrandList;
    private List<DoctorContactDTO> doctorContactList;
    private List<DoctorDegreeDto> doctorDegreeList;
    private DoctorDesignationDto doctorDesignation;
    private List<DoctorImageDTO> doctorImageList;
    private List<DoctorMarketDto> doctorMarketList;
    private List<DoctorSpecialityDto> doctorSpecialityList;
    private List<DoctorSubSegmentDto> doctorSubSegmentList;
    private List<DoctorSubSpecialityDto> doctorSubSpecialityList;
    private String hobby;
    private String imageUrl;
    private List<InstituteDoctorDto> instituteDoctorList;
    private String maritalStatus;
    private String name;
    private String religion;
    private String remarks;
    private String thana;
    private String unionName;
    private Double yearlyBusinessCapacity;

    public Map<String,String> getAdditionalFields() {
        return additionalFields;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getApproved() {
        return approved;
    }

    public List<ChamberDto> getChamberList() {
        return chamberList;
    }

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public String getDivision() {
        return division;
    }

    public List<DoctorBrandDto> getDoctorBrandList() {
        return doctorBrandList;
    }

    public List<DoctorContactDTO> getDoctorContactList() {
        return doctorContactList;
    }

    public List<DoctorDegreeDto> getDoctorDegreeList() {
        return doctorDegreeList;
    }

    public DoctorDesignationDto getDoctorDesignation() {
        return doctorDesignation;
    }

    public List<DoctorImageDTO> getDoctorImageList() {
        return doctorImageList;
    }

    public List<DoctorMarketDto> getDoctorMarketList() {
        return doctorMarketList;
    }

    public List<DoctorSpecialityDto> getDoctorSpecialityList() {
        return doctorSpecialityList;
    }

    public List<DoctorSubSegmentDto> getDoctorSubSegmentList() {
        return doctorSubSegmentList;
    }

    public List<DoctorSubSpecialityDto> getDoctorSubSpecialityList() {
        return doctorSubSpecialityList;
    }

    public String getHobby() {
        return hobby;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<InstituteDoctorDto> getInstituteDoctorList() {
        return instituteDoctorList;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getName() {
        return name;
    }

    public String getReligion() {
        return religion;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getThana() {
        return thana;
    }

    public String getUnionName() {
        return unionName;
    }

    public Double getYearlyBusinessCapacity() {
        return yearlyBusinessCapacity;
    }

    public Boolean isCanApprove() {
        return canApprove;
    }

    public Boolean isCanEdit() {
        return canEdit;
    }

    public static class ChamberDto implements Serializable {
        private String address;
        private ChamberDto.ChamberTypeDto chamberType;
        private Long id;
        private String image;
        private Double latitude;
        private Double longitude;
        private String name;
        private String phone;
        private Integer practiceDayCount;
        private String remarks;

        public String getAddress() {
            return address;
        }

        public ChamberDto.ChamberTypeDto getChamberType() {
            return chamberType;
        }

        public Long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getPracticeDayCount() {
            return practiceDayCount;
        }

        public String getRemarks() {
            return remarks;
        }

        public static class ChamberTypeDto implements Serializable {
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

    public static class DoctorBrandDto implements Serializable {
        private DoctorBrandDto.BrandDto brand;
        private Long id;
        private Integer priority;

        public DoctorBrandDto.BrandDto getBrand() {
            return brand;
        }

        public Long getId() {
            return id;
        }

        public Integer getPriority() {
            return priority;
        }

        public static class BrandDto implements Serializable {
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

    public static class DoctorDegreeDto implements Serializable {
        private DoctorDegreeDto.DegreeDto degree;

        public DoctorDegreeDto.DegreeDto getDegree() {
            return degree;
        }

        public static class DegreeDto implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class DoctorDesignationDto implements Serializable {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class DoctorMarketDto implements Serializable {
        private Integer averagePrescriptionCount;
        private DoctorMarketDto.GalvaNixDto category;
        private Long id;
        private DoctorMarketDto.MarketDto market;
        private Boolean topDoctor;

        public Integer getAveragePrescriptionCount() {
            return averagePrescriptionCount;
        }

        public DoctorMarketDto.GalvaNixDto getCategory() {
            return category;
        }

        public Long getId() {
            return id;
        }

        public DoctorMarketDto.MarketDto getMarket() {
            return market;
        }

        public Boolean isTopDoctor() {
            return topDoctor;
        }

        public static class GalvaNixDto implements Serializable {
            private Long id;
            private String name;

            public Long getId() {
                return id;
            }

            public String getmName() {
                return name;
            }
        }

        public static class MarketDto implements Serializable {
            private String code;
            private Long id;
            private DoctorMarketDto.MarketDto.MarketLevelDto marketLevel;
            private String name;
            private List<DoctorMarketDto.ParentMarketDto> parentMarketList;

            public String getCode() {
                return code;
            }

            public Long getId() {
                return id;
            }

            public DoctorMarketDto.MarketDto.MarketLevelDto getMarketLevel() {
                return marketLevel;
            }

            public String getName() {
                return name;
            }

            public List<DoctorMarketDto.ParentMarketDto> getParentMarketList() {
                return parentMarketList;
            }

            public static class MarketLevelDto implements Serializable {
                private Long id;
                private Integer rank;
                private String name;

                public Long getId() {
                    return id;
                }

                public Integer getLevelRank() {
                    return rank;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class ParentMarketDto implements Serializable {
            private Long id;

            public Long getId() {
                return id;
            }
        }
    }

    public static class DoctorSpecialityDto implements Serializable {
        private DoctorSpecialityDto.SpecialityDto speciality;

        public DoctorSpecialityDto.SpecialityDto getSpeciality() {
            return speciality;
        }

        public static class SpecialityDto implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class DoctorSubSegmentDto implements Serializable {
        private Long id;
        private DoctorSubSegmentDto.SubSegmentDto subSegment;

        public Long getId() {
            return id;
        }

        public DoctorSubSegmentDto.SubSegmentDto getSubSegment() {
            return subSegment;
        }

        public static class SubSegmentDto implements Serializable {
            private Long id;
            private String name;
            private DoctorSubSegmentDto.SubSegmentDto.SegmentDto segment;

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public DoctorSubSegmentDto.SubSegmentDto.SegmentDto getSegment() {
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

    public static class DoctorSubSpecialityDto implements Serializable {
        private DoctorSubSpecialityDto.SubSpecialityDto subSpeciality;

        public DoctorSubSpecialityDto.SubSpecialityDto getSubSpeciality() {
            return subSpeciality;
        }

        public static class SubSpecialityDto implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class InstituteDoctorDto implements Serializable {
        private InstituteDoctorDto.InstituteDto institute;

        public InstituteDoctorDto.InstituteDto getInstitute() {
            return institute;
        }

        public static class InstituteDto implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
