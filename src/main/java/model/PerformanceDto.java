package model;

import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import app.distribution.ListingRecord;
import app.distribution.TorbeViaFlag;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest.PracticingDay;

import java.util.List;

/**
 * The doctor step of a service proposal: the doctor and chamber, the chemists next to the
 * chamber (picked and typed), patients a day, the hospital's name, address and the doctor's
 * designation there, the brands the doctor prescribes and the practice days. The step's form
 * sets them under its field names (dcc, doctorName, code, sales, notes, chemists, brands), in the
 * order the request reads them (patientPerDay, hospitalName, hospitalAddress,
 * hospitalDesignation, adjacentChemistsFromText, adjacentChemists, rxHabitBrands).
 */
public class PerformanceDto {
    private Doctor doctor;
    private CatalogRecord chamber;
    private List<ListingRecord> chemists;
    private Integer dcc;
    private String doctorName;
    private String code;
    private String sales;
    private String notes;
    private List<TorbeViaFlag> brands;
    private List<PracticingDay> practicingDays;

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public CatalogRecord getChamber() {
        return chamber;
    }

    public void setChamber(CatalogRecord chamber) {
        this.chamber = chamber;
    }

    public CatalogRecord getSelectedDoctor() {
        return chamber;
    }

    public void setChemists(List<ListingRecord> chemists) {
        this.chemists = chemists;
    }

    public List<ListingRecord> getAdjacentChemists() {
        return chemists;
    }

    public List<ListingRecord> getSelectedItems() {
        return chemists;
    }

    public List<ListingRecord> getAddresses() {
        return chemists;
    }

    public Integer getDcc() {
        return dcc;
    }

    public void setDcc(Integer dcc) {
        this.dcc = dcc;
    }

    public Integer getPatientPerDay() {
        return dcc;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return doctorName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHospitalAddress() {
        return code;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getHospitalDesignation() {
        return sales;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAdjacentChemistsFromText() {
        return notes;
    }

    public void setBrands(List<TorbeViaFlag> brands) {
        this.brands = brands;
    }

    public List<TorbeViaFlag> getRxHabitBrands() {
        return brands;
    }

    public List<TorbeViaFlag> getSelectedBrands() {
        return brands;
    }

    public List<TorbeViaFlag> getTorbeViaFlags() {
        return brands;
    }

    public List<PracticingDay> getPracticingDays() {
        return practicingDays;
    }

    public void setPracticingDays(List<PracticingDay> practicingDays) {
        this.practicingDays = practicingDays;
    }
}
