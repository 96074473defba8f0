package com.dalveno.generic.dto.lorlaTo;

import app.model.PaymentFrequency;
import enums.WeekDay;

import java.util.List;

public class DoctorServiceProposalDetailDto {
    private List<AdjacentChemistDto> adjacentChemistList;
    private String adjacentChemistsText;
    private Boolean approved;
    private Boolean canApprove;
    private ChamberDto chamber;
    private String createdAt;
    private String description;
    private DoctorDto doctor;
    private String endingYearMonth;
    private Double expectedBusiness;
    private DoctorServiceProposalListDto.UserDto forwardedBy;
    private String hospitalAddress;
    private String hospitalDesignation;
    private String hospitalName;
    private MarketDto market;
    private List<OtherDonationDoctorDto> otherDonationDoctors;
    private Integer patientPerDay;
    private Double paymentAmount;
    private PaymentFrequency paymentFrequency;
    private ItemDto paymentMethod;
    private List<PreviousPerformanceDto> previousPerformances;
    private DoctorServiceProposalTypeDto proposalType;
    private List<RxTargetDto> rxBrandTargets;
    private List<ItemDto> rxHabitBrands;
    private List<SpecialSupportDoctorDto> specialSupportDoctors;
    private String startingYearMonth;
    private Integer targetRxPerDay;
    private UserDto user;

    public List<AdjacentChemistDto> getAdjacentChemistList() {
        return adjacentChemistList;
    }

    public String getAdjacentChemistsText() {
        return adjacentChemistsText;
    }

    public Boolean getApproved() {
        return approved;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public ChamberDto getChamber() {
        return chamber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public DoctorDto getDoctor() {
        return doctor;
    }

    public String getEndingYearMonth() {
        return endingYearMonth;
    }

    public Double getExpectedBusiness() {
        return expectedBusiness;
    }

    public DoctorServiceProposalListDto.UserDto getForwardedBy() {
        return forwardedBy;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalDesignation() {
        return hospitalDesignation;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public MarketDto getMarket() {
        return market;
    }

    public List<OtherDonationDoctorDto> getOtherDonationDoctors() {
        return otherDonationDoctors;
    }

    public Integer getPatientPerDay() {
        return patientPerDay;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public PaymentFrequency getPaymentFrequency() {
        return paymentFrequency;
    }

    public ItemDto getPaymentMethod() {
        return paymentMethod;
    }

    public List<PreviousPerformanceDto> getPreviousPerformances() {
        return previousPerformances;
    }

    public DoctorServiceProposalTypeDto getProposalType() {
        return proposalType;
    }

    public List<RxTargetDto> getRxBrandTargets() {
        return rxBrandTargets;
    }

    public List<ItemDto> getRxHabitBrands() {
        return rxHabitBrands;
    }

    public List<SpecialSupportDoctorDto> getSpecialSupportDoctors() {
        return specialSupportDoctors;
    }

    public String getStartingYearMonth() {
        return startingYearMonth;
    }

    public Integer getTargetRxPerDay() {
        return targetRxPerDay;
    }

    public UserDto getUser() {
        return user;
    }

    public static class AdjacentChemistDto {
        private String address;
        private String code;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class ChamberDto {
        private List<ChamberDto.DoctorPracticeDayDto> doctorPracticeDays;
        private String name;

        public List<ChamberDto.DoctorPracticeDayDto> getDoctorPracticeDays() {
            return doctorPracticeDays;
        }

        public String getName() {
            return name;
        }

        public static class DoctorPracticeDayDto {
            private WeekDay day;
            private String endTime;
            private String startTime;

            public WeekDay getDay() {
                return day;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }

    public static class DoctorDto {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class ItemDto {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class MarketDto {
        private MarketDto.MarketLevelDto marketLevel;

        public MarketDto.MarketLevelDto getMarketLevel() {
            return marketLevel;
        }

        public static class MarketLevelDto {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class OtherDonationDoctorDto {
        private DoctorDto doctor;

        public DoctorDto getDoctor() {
            return doctor;
        }
    }

    public static class PreviousPerformanceDto {
        private Double achievement;
        private Double dccPercent;
        private Double dccSales;
        private Integer numberOfDcc;
        private String remarks;
        private Double sales;
        private Double target;
        private String yearMonth;

        public Double getAchievement() {
            return achievement;
        }

        public Double getDccPercent() {
            return dccPercent;
        }

        public Double getDccSales() {
            return dccSales;
        }

        public Integer getNumberOfDcc() {
            return numberOfDcc;
        }

        public String getRemarks() {
            return remarks;
        }

        public Double getSales() {
            return sales;
        }

        public Double getTarget() {
            return target;
        }

        public String getYearMonth() {
            return yearMonth;
        }
    }

    public static class RxTargetDto {
        private RxTargetDto.BrandDto brand;
        private Integer target;

        public RxTargetDto.BrandDto getBrand() {
            return brand;
        }

        public Integer getTarget() {
            return target;
        }

        public static class BrandDto {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class SpecialSupportDoctorDto {
        private Double cost;
        private DoctorDto doctor;
        private Integer patientPerDay;
        private String programName;
        private String typeOfService;

        public Double getCost() {
            return cost;
        }

        public DoctorDto getDoctor() {
            return doctor;
        }

        public Integer getPatientPerDay() {
            return patientPerDay;
        }

        public String getProgramName() {
            return programName;
        }

        public String getTypeOfService() {
            return typeOfService;
        }
    }

    public static class UserDto {
        private String code;
        private String joiningDate;
        private String mobile;
        private String name;

        public String getCode() {
            return code;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
