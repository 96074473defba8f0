package com.dalveno.generic.dto;

import java.util.List;

public class LanteRixDTO extends BaseEntityDTO {
    private List<ApprovalDTO> approvalList;
    private Boolean canApprove;
    private Boolean canEdit;
    private String claimDate;
    private Double expense;
    private ExpenseTypeDTO expenseType;
    private String image;
    private List<ExpenseInfoDTO> infoList;
    private Boolean isApproved;
    private String note;
    private UserDTO user;

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public Boolean getCanApprove() {
        return canApprove;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public Double getExpense() {
        return expense;
    }

    public ExpenseTypeDTO getExpenseType() {
        return expenseType;
    }

    public String getImage() {
        return image;
    }

    public List<ExpenseInfoDTO> getInfoList() {
        return infoList;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public String getNote() {
        return note;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public void setExpense(Double expense) {
        this.expense = expense;
    }

    public void setExpenseType(ExpenseTypeDTO expenseType) {
        this.expenseType = expenseType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfoList(List<ExpenseInfoDTO> infoList) {
        this.infoList = infoList;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
