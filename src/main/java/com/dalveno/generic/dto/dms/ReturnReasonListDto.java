package com.dalveno.generic.dto.dms;

public class ReturnReasonListDto {
    private Long id;
    private String reason;

    public Long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
