package com.dalveno.generic.dto;

public class LeaveAccountDTO {
    private Integer allocated;
    private Integer leaveConsumed;
    private LeaveTypeDTO leaveType;

    public Integer getAllocated() {
        return allocated;
    }

    public Integer getLeaveConsumed() {
        return leaveConsumed;
    }

    public LeaveTypeDTO getLeaveType() {
        return leaveType;
    }
}
