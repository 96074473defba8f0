/*
 * One doctor of the doctor-wise visit plan list, with a summary of the brands planned for each
 * day the doctor is visited.
 */
package app.model3;

import com.dalveno.generic.dto.DoctorDTO;

import java.util.List;

public class DoctorItem {

    private DoctorDTO doctor;
    private List<DoctorBrandSummary> brandSummaries;

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public List<DoctorBrandSummary> getBrandSummaries() {
        return brandSummaries;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setBrandSummaries(List<DoctorBrandSummary> brandSummaries) {
        this.brandSummaries = brandSummaries;
    }
}
