package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Mutable bean written by default Java serialization, so every field is written, including the
 * Calendar. No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
 * removing or retyping a field changes that value, and earlier serialized instances then fail to
 * deserialize.
 */
@Entity(tableName = "doctor_visits")
public class TripRecord implements Serializable {

    /**
     * Keeps the caller's Calendar object itself, not a copy. Later changes to that object show
     * through this record and through getTravelDate.
     */
    public void setTravelDate(Calendar travelDate) {
        this.travelDate = travelDate;
    }

    public void setDepartureTime(Long departureTime) {
        this.departureTime = departureTime;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setArrivalTime(Long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public void setWeightKg(Double weightKg) {
        this.weightKg = weightKg;
    }

    public void setHeightKg(Double heightKg) {
        this.heightKg = heightKg;
    }

    public void setSeatCount(Long seatCount) {
        this.seatCount = seatCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTicketClass(String ticketClass) {
        this.ticketClass = ticketClass;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setExpiresAt(Long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Every field is a reference type and starts as null. A getter for an unset Long or Double
     * returns null, and unboxing that into a primitive throws NullPointerException.
     */
    @ColumnInfo(name = "sampleProductList")
    private String phone;
    @ColumnInfo(name = "guid")
    private String originCity;
    @ColumnInfo(name = "longitude")
    private Double heightKg;
    @ColumnInfo(name = "shiftId")
    private Long expiresAt;
    @ColumnInfo(name = "instituteId")
    private Long arrivalTime;
    @ColumnInfo(name = "visitTypeId")
    private Long updatedAt;
    @ColumnInfo(name = "marketId")
    private Long seatCount;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long createdAt;
    @ColumnInfo(name = "doctorName")
    private String departureDate;
    @ColumnInfo(name = "journalProductList")
    private String passenger;
    @ColumnInfo(name = "ppmProductList")
    private String email;
    @ColumnInfo(name = "productBrandList")
    private String ticketClass;
    @ColumnInfo(name = "promisedBrandList")
    private String status;
    @ColumnInfo(name = "giftImage")
    private String label;
    @ColumnInfo(name = "doctorId")
    private Long departureTime;
    @ColumnInfo(name = "instituteName")
    private String destinationCity;
    @ColumnInfo(name = "latitude")
    private Double weightKg;
    @ColumnInfo(name = "giftedProductList")
    private String notes;
    @ColumnInfo(name = "createdAt")
    private Calendar travelDate;

    /**
     * These four are written by serialization like the fields above, so they count toward the
     * computed serialVersionUID as well.
     */
    @ColumnInfo(name = "sampleImage")
    private String confirmationCode;
    @ColumnInfo(name = "accompanyWithList")
    private String currency;
    @ColumnInfo(name = "chamberId")
    private Long priceCents;
    @ColumnInfo(name = "comment")
    private String reference;

    public String getCurrency() {
        return currency;
    }

    public Long getPriceCents() {
        return priceCents;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Returns the stored Calendar itself, so changing it changes this record's travel date too.
     */
    public Calendar getTravelDate() {
        return travelDate;
    }

    public Long getDepartureTime() {
        return departureTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getLabel() {
        return label;
    }

    public String getNotes() {
        return notes;
    }

    public String getOriginCity() {
        return originCity;
    }

    public Long getArrivalTime() {
        return arrivalTime;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getPassenger() {
        return passenger;
    }

    public Double getWeightKg() {
        return weightKg;
    }

    public Double getHeightKg() {
        return heightKg;
    }

    public Long getSeatCount() {
        return seatCount;
    }

    public String getEmail() {
        return email;
    }

    public String getTicketClass() {
        return ticketClass;
    }

    public String getStatus() {
        return status;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public String getPhone() {
        return phone;
    }

    public Long getExpiresAt() {
        return expiresAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPriceCents(Long priceCents) {
        this.priceCents = priceCents;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}
