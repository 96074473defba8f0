package com.dalveno.generic.dto;

import java.util.List;

public class UserLeaveDTO extends BaseEntityDTO {
    private List<ApprovalDTO> approvalList;
    private String fromDate;
    private Boolean isApproved;
    private LeaveTypeDTO leaveType;
    private String note;
    private String toDate;
    private UserDTO user;

    public List<ApprovalDTO> getApprovalList() {
        return approvalList;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public LeaveTypeDTO getLeaveType() {
        return leaveType;
    }

    public String getNote() {
        return note;
    }

    public String getToDate() {
        return toDate;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setLeaveType(LeaveTypeDTO leaveType) {
        this.leaveType = leaveType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
