package com.dalveno.generic.dto.lorlaTo;

public class DoctorServiceProposalApproveRequest {
    private Boolean approved;
    private Long id;
    private String note;

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
