package com.dalveno.generic.dto.lorlaTo;

import app.distribution.Doctor;
import app.model.PaymentFrequency;
import app.util2.DateUtils;
import enums.WeekDay;

import java.util.Calendar;
import java.util.List;

public class DoctorServiceProposalCreateRequest {
    private List<Long> adjacentChemistIds;
    private String adjacentChemistsFromText;
    private Long chamberId;
    private String description;
    private Long doctorId;
    private String endingMonth;
    private Double expectedBusiness;
    private String hospitalAddress;
    private String hospitalDesignation;
    private String hospitalName;
    private Long marketId;
    private Integer patientPerDay;
    private Double paymentAmount;
    private PaymentFrequency paymentFrequency;
    private Long paymentMethodId;
    private List<PracticingDay> practicingDays;
    private List<PreviousPerformance> previousPerformances;
    private Long proposalTypeId;
    private List<Long> rxHabitBrandIds;
    private List<RxTarget> rxTargets;
    private List<SpecialSupportProvidedDoctorRequest> specialSupportProvidedDoctors;
    private String startingMonth;
    private Integer targetRxPerDay;

    public void setAdjacentChemistIds(List<Long> adjacentChemistIds) {
        this.adjacentChemistIds = adjacentChemistIds;
    }

    public void setAdjacentChemistsFromText(String adjacentChemistsFromText) {
        this.adjacentChemistsFromText = adjacentChemistsFromText;
    }

    public void setChamberId(Long chamberId) {
        this.chamberId = chamberId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setEndingMonth(String endingMonth) {
        this.endingMonth = endingMonth;
    }

    public void setExpectedBusiness(Double expectedBusiness) {
        this.expectedBusiness = expectedBusiness;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalDesignation(String hospitalDesignation) {
        this.hospitalDesignation = hospitalDesignation;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public void setPatientPerDay(Integer patientPerDay) {
        this.patientPerDay = patientPerDay;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentFrequency(PaymentFrequency paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPracticingDays(List<PracticingDay> practicingDays) {
        this.practicingDays = practicingDays;
    }

    public void setPreviousPerformances(List<PreviousPerformance> previousPerformances) {
        this.previousPerformances = previousPerformances;
    }

    public void setProposalTypeId(Long proposalTypeId) {
        this.proposalTypeId = proposalTypeId;
    }

    public void setRxHabitBrandIds(List<Long> rxHabitBrandIds) {
        this.rxHabitBrandIds = rxHabitBrandIds;
    }

    public void setRxTargets(List<RxTarget> rxTargets) {
        this.rxTargets = rxTargets;
    }

    public void setSpecialSupportProvidedDoctors(List<SpecialSupportProvidedDoctorRequest> specialSupportProvidedDoctors) {
        this.specialSupportProvidedDoctors = specialSupportProvidedDoctors;
    }

    public void setStartingMonth(String startingMonth) {
        this.startingMonth = startingMonth;
    }

    public void setTargetRxPerDay(Integer targetRxPerDay) {
        this.targetRxPerDay = targetRxPerDay;
    }

    public static class PracticingDay {
        private WeekDay day;
        private String endTime;
        private String startTime;

        public PracticingDay(WeekDay day, Calendar startTime, Calendar endTime) {
            this.day = day;
            this.startTime = DateUtils.format("HH:mm:ss", startTime);
            this.endTime = DateUtils.format("HH:mm:ss", endTime);
        }

        public WeekDay getDay() {
            return day;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public Calendar getStartCalendar() {
            return DateUtils.parseTime(startTime);
        }

        public Calendar getEndCalendar() {
            return DateUtils.parseTime(endTime);
        }
    }

    public static class PreviousPerformance {
        private Double achievement;
        private Double dccPercent;
        private Double dccSales;
        private Integer numberOfDcc;
        private String remarks;
        private Double sales;
        private Double target;
        private String yearMonth;

        public PreviousPerformance(String yearMonth, Double target, Double sales, Double achievement,
                Double dccSales, Double dccPercent, Integer numberOfDcc, String remarks) {
            this.yearMonth = yearMonth;
            this.target = target;
            this.sales = sales;
            this.achievement = achievement;
            this.dccSales = dccSales;
            this.dccPercent = dccPercent;
            this.numberOfDcc = numberOfDcc;
            this.remarks = remarks;
        }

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
    }

    public static class RxTarget {
        private Long brandId;
        private Integer target;

        public RxTarget(Long brandId, Integer target) {
            this.brandId = brandId;
            this.target = target;
        }
    }

    public static class SpecialSupportProvidedDoctorRequest {
        private Double cost;
        private Integer patientPerDay;
        private String programName;
        private Doctor selectedDoctor;
        private String typeOfService;

        public Double getCost() {
            return cost;
        }

        public Integer getPatientPerDay() {
            return patientPerDay;
        }

        public String getProgramName() {
            return programName;
        }

        public Doctor getSelectedDoctor() {
            return selectedDoctor;
        }

        public String getTypeOfService() {
            return typeOfService;
        }

        public void setCost(Double cost) {
            this.cost = cost;
        }

        public void setPatientPerDay(Integer patientPerDay) {
            this.patientPerDay = patientPerDay;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public void setSelectedDoctor(Doctor selectedDoctor) {
            this.selectedDoctor = selectedDoctor;
        }

        public void setTypeOfService(String typeOfService) {
            this.typeOfService = typeOfService;
        }
    }
}
