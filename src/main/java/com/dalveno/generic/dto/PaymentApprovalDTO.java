package com.dalveno.generic.dto;

public class PaymentApprovalDTO extends BaseEntityDTO {
    private UserDTO approvedBy;

    public UserDTO getApprovedBy() {
        return approvedBy;
    }
}
