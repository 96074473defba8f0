package com.dalveno.generic.dto.lorlaTo;

public class DoctorPaymentMethodDto {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
