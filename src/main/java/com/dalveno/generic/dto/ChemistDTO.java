package com.dalveno.generic.dto;

import java.util.List;

public class ChemistDTO extends BaseEntityDTO {
    private String address;
    private List<ApprovalDTO> approvalList;
    private Double balance;
    private Boolean canApprove;
    private Boolean canEdit;
    private List<ChemistMarketDTO> chemistMarketList;
    private List<ChemistProductLineDTO> chemistProductLineList;
    private List<ChemistSubSegmentDTO> chemistSubSegmentList;
    private ChemistTypeDTO chemistType;
    private String code;
    private Double creditLimit;
    private DistributionRouteDTO distributionRoute;
    private String district;
    private String division;
    private String email;
    private String image;
    private Boolean isApproved;
    private Double latitude;
    private Double longitude;
    private String mobile;
    private String name;
    private String ownerName;
    private String phone;
    private ProductPriceListDTO productPriceList;
    private String secondaryCode;
    private String thana;
    private TorbeViaDTO torbeVia;
    private String union;

    public String getAddress() {
        return address;
    }

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Double getBalance() {
        return balance;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public List<ChemistMarketDTO> getChemistMarketList() {
        return chemistMarketList;
    }

    public List<ChemistProductLineDTO> getChemistProductLineList() {
        return chemistProductLineList;
    }

    public List<ChemistSubSegmentDTO> getChemistSubSegmentList() {
        return chemistSubSegmentList;
    }

    public ChemistTypeDTO getChemistType() {
        return chemistType;
    }

    public String getCode() {
        return code;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public DistributionRouteDTO getDistributionRoute() {
        return distributionRoute;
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

    public String getImage() {
        return image;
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

    public ProductPriceListDTO getProductPriceList() {
        return productPriceList;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public String getThana() {
        return thana;
    }

    public TorbeViaDTO getTorbeVia() {
        return torbeVia;
    }

    public String getUnion() {
        return union;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCanApprove(Boolean canApprove) {
        this.canApprove = canApprove;
    }

    public void setChemistMarketList(List<ChemistMarketDTO> chemistMarketList) {
        this.chemistMarketList = chemistMarketList;
    }

    public void setChemistProductLineList(List<ChemistProductLineDTO> chemistProductLineList) {
        this.chemistProductLineList = chemistProductLineList;
    }

    public void setChemistSubSegmentList(List<ChemistSubSegmentDTO> chemistSubSegmentList) {
        this.chemistSubSegmentList = chemistSubSegmentList;
    }

    public void setChemistType(ChemistTypeDTO chemistType) {
        this.chemistType = chemistType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setDistributionRoute(DistributionRouteDTO distributionRoute) {
        this.distributionRoute = distributionRoute;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSecondaryCode(String secondaryCode) {
        this.secondaryCode = secondaryCode;
    }

    public void setThana(String thana) {
        this.thana = thana;
    }

    public void setTorbeVia(TorbeViaDTO torbeVia) {
        this.torbeVia = torbeVia;
    }

    public void setUnion(String union) {
        this.union = union;
    }
}
