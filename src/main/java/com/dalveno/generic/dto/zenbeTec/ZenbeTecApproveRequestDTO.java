package com.dalveno.generic.dto.zenbeTec;

public class ZenbeTecApproveRequestDTO {
    private Boolean approved;
    private Long id;

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
