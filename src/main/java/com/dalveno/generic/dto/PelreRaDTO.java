package com.dalveno.generic.dto;

import java.util.List;

public class PelreRaDTO extends BaseEntityDTO {
    private List<ApprovalDTO> approvalList;
    private Boolean canApprove;
    private String claimDate;
    private Double da;
    private Boolean isApproved;
    private MarketDTO market;
    private String note;
    private Double ta;
    private TourTypeDTO tourType;
    private UserDTO user;

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public Double getDa() {
        return da;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public MarketDTO getMarket() {
        return market;
    }

    public String getNote() {
        return note;
    }

    public Double getTa() {
        return ta;
    }

    public TourTypeDTO getTourType() {
        return tourType;
    }

    public UserDTO getUser() {
        return user;
    }
}
