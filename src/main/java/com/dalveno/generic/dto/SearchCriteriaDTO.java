package com.dalveno.generic.dto;

import java.util.List;

public class SearchCriteriaDTO {
    private Boolean PPM;
    private Boolean active;
    private String approveFilter;
    private Boolean availableForFenroBex;
    private Boolean availableForPrimaryOrder;
    private Boolean byOthers;
    private Long chemistId;
    private Long chemistTypeId;
    private Long competitorId;
    private Boolean customerRequired;
    private Long distributorId;
    private Long doctorId;
    private Boolean doctorRequired;
    private Long employeeId;
    private Boolean employeeRequired;
    private String examFromDate;
    private String examToDate;
    private String fromDate;
    private String fromDateTime;
    private Integer fromMonth;
    private Boolean gift;
    private List<Long> marketIdList;
    private Long marketLevelId;
    private Integer month;
    private Long notUserId;
    private Boolean only;
    private Integer pageNumber;
    private Long parentMarketId;
    private Long prescriptionTypeId;
    private List<Long> productIdList;
    private Integer rank;
    private Integer recordsPerPage;
    private String responseFields;
    private Boolean sample;
    private String searchKey;
    private Long shiftId;
    private Boolean showAll;
    private Boolean showAllUsers;
    private Long siteId;
    private Boolean siteRequired;
    private String sortOrder;
    private Boolean subOrdinatesOnly;
    private Long surveyTypeId;
    private String toDate;
    private String toDateTime;
    private Integer toMonth;
    private Long torbeViaId;
    private Long userId;
    private Long userRoleId;
    private Boolean withAccompany;
    private Integer year;

    public void setPPM(Boolean PPM) {
        this.PPM = PPM;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setApproveFilter(String approveFilter) {
        this.approveFilter = approveFilter;
    }

    public void setAvailableForFenroBex(Boolean availableForFenroBex) {
        this.availableForFenroBex = availableForFenroBex;
    }

    public void setAvailableForPrimaryOrder(Boolean availableForPrimaryOrder) {
        this.availableForPrimaryOrder = availableForPrimaryOrder;
    }

    public void setByOthers(Boolean byOthers) {
        this.byOthers = byOthers;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setChemistTypeId(Long chemistTypeId) {
        this.chemistTypeId = chemistTypeId;
    }

    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public void setCustomerRequired(Boolean customerRequired) {
        this.customerRequired = customerRequired;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorRequired(Boolean doctorRequired) {
        this.doctorRequired = doctorRequired;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeRequired(Boolean employeeRequired) {
        this.employeeRequired = employeeRequired;
    }

    public void setExamFromDate(String examFromDate) {
        this.examFromDate = examFromDate;
    }

    public void setExamToDate(String examToDate) {
        this.examToDate = examToDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromDateTime(String fromDateTime) {
        this.fromDateTime = fromDateTime;
    }

    public void setFromMonth(Integer fromMonth) {
        this.fromMonth = fromMonth;
    }

    public void setGift(Boolean gift) {
        this.gift = gift;
    }

    public void setMarketIdList(List<Long> marketIdList) {
        this.marketIdList = marketIdList;
    }

    public void setMarketLevelId(Long marketLevelId) {
        this.marketLevelId = marketLevelId;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setNotUserId(Long notUserId) {
        this.notUserId = notUserId;
    }

    public void setOnly(Boolean only) {
        this.only = only;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Long getParentMarketId() {
        return parentMarketId;
    }

    public void setParentMarketId(Long parentMarketId) {
        this.parentMarketId = parentMarketId;
    }

    public void setPrescriptionTypeId(Long prescriptionTypeId) {
        this.prescriptionTypeId = prescriptionTypeId;
    }

    public void setProductIdList(List<Long> productIdList) {
        this.productIdList = productIdList;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRecordsPerPage(Integer recordsPerPage) {
        this.recordsPerPage = recordsPerPage;
    }

    public void setResponseFields(String responseFields) {
        this.responseFields = responseFields;
    }

    public void setSample(Boolean sample) {
        this.sample = sample;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setShiftId(Long shiftId) {
        this.shiftId = shiftId;
    }

    public void setShowAll(Boolean showAll) {
        this.showAll = showAll;
    }

    public void setShowAllUsers(Boolean showAllUsers) {
        this.showAllUsers = showAllUsers;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setSiteRequired(Boolean siteRequired) {
        this.siteRequired = siteRequired;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSubOrdinatesOnly(Boolean subOrdinatesOnly) {
        this.subOrdinatesOnly = subOrdinatesOnly;
    }

    public void setSurveyTypeId(Long surveyTypeId) {
        this.surveyTypeId = surveyTypeId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setToDateTime(String toDateTime) {
        this.toDateTime = toDateTime;
    }

    public void setToMonth(Integer toMonth) {
        this.toMonth = toMonth;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserRoleId(Long userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void setWithAccompany(Boolean withAccompany) {
        this.withAccompany = withAccompany;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
