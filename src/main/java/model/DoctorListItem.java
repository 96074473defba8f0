package model;

import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;

import java.util.List;

/** A doctor as the doctor list shows it: the doctor with its chambers and its market entries. */
public class DoctorListItem {
    private Doctor doctor;
    private List<CatalogRecord> chambers;
    private List<AttributeItem> attributes;

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public List<CatalogRecord> getChambers() {
        return chambers;
    }

    public void setChambers(List<CatalogRecord> chambers) {
        this.chambers = chambers;
    }

    /** The doctor's market entries, each with its market id and active flag. */
    public List<AttributeItem> getAttributes() {
        return attributes;
    }

    /** Filled by DoctorDao.getByQuery from the doctor's market rows. */
    public void setAttributes(List<AttributeItem> attributes) {
        this.attributes = attributes;
    }
}
