package com.dalveno.generic.dto;

import java.util.List;

public class ApproveDisapproveDTO extends BaseEntityDTO {
    private String approvalNote;
    private Boolean isApproved;
    private List<ApproveDisapproveDTO> list;

    public void setApprovalNote(String approvalNote) {
        this.approvalNote = approvalNote;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setList(List<ApproveDisapproveDTO> list) {
        this.list = list;
    }
}
