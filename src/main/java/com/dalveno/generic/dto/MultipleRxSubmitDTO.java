package com.dalveno.generic.dto;

import java.util.List;

/**
 * Several prescriptions sent at once (prescription/add-multi-rx): the prescription form's shared
 * fields with each Rx's own products.
 */
public class MultipleRxSubmitDTO {
    private List<PrescriptionDTO> prescriptionList;

    public List<PrescriptionDTO> getPrescriptionList() {
        return prescriptionList;
    }

    public void setPrescriptionList(List<PrescriptionDTO> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }
}
