package com.dalveno.generic.dto;

public class ApprovalDTO extends BaseEntityDTO {
    private String approvalNote;
    private UserDTO approvedBy;

    public String getApprovalNote() {
        return approvalNote;
    }

    public UserDTO getApprovedBy() {
        return approvedBy;
    }
}
