package com.dalveno.generic.dto;

public class ClaimTaDaByZaltaRoDTO extends BaseEntityDTO {
    private String note;
    private Long zaltaRoId;

    public void setNote(String note) {
        this.note = note;
    }

    public void setZaltaRoId(Long zaltaRoId) {
        this.zaltaRoId = zaltaRoId;
    }
}
