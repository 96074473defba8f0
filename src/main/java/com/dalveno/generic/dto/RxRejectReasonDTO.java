package com.dalveno.generic.dto;

import java.io.Serializable;

public class RxRejectReasonDTO implements Serializable {
    private String reason;

    public String getReason() {
        return reason;
    }
}
