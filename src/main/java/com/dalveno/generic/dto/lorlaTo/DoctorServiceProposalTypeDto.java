package com.dalveno.generic.dto.lorlaTo;

import app.model.PaymentFrequency;
import enums.Requirement;

import java.util.List;

public class DoctorServiceProposalTypeDto {
    private Requirement adjacentChemistList;
    private Requirement adjacentChemistTextField;
    private List<PaymentFrequency> allowedPaymentFrequencyList;
    private Long id;
    private Requirement last3MonthsPerformance;
    private String name;
    private Requirement practicingDays;
    private Requirement specialSupportProvidedDoctors;

    public Requirement getAdjacentChemistList() {
        return adjacentChemistList;
    }

    public Requirement getAdjacentChemistTextField() {
        return adjacentChemistTextField;
    }

    public List<PaymentFrequency> getAllowedPaymentFrequencyList() {
        return allowedPaymentFrequencyList;
    }

    public Long getId() {
        return id;
    }

    public Requirement getLast3MonthsPerformance() {
        return last3MonthsPerformance;
    }

    public String getName() {
        return name;
    }

    public Requirement getPracticingDays() {
        return practicingDays;
    }

    public Requirement getSpecialSupportProvidedDoctors() {
        return specialSupportProvidedDoctors;
    }
}
