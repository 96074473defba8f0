/*
 * Mutable record with thirty-nine fields: thirty-one Strings, three Longs for an owner, a ticket
 * and a batch, three Boolean flags for enabled, locked and visible, a Double score and a primitive
 * long serial. Every field has one getter and one setter that store and return the value
 * unchanged, with no validation, trimming or defaulting, and no method reads or writes more than
 * one field.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doctors")
public class Doctor {
    /**
     * Every String field starts null and accepts any value, including empty; no method here trims
     * the value or checks its format or length.
     */
    @ColumnInfo(name = "additionalFieldsJson")
    private String summary;
    @ColumnInfo(name = "address")
    private String reference;
    @ColumnInfo(name = "allMarketIdList")
    private String title;
    /**
     * ownerId, ticketId and batchId are boxed Longs, so null means unset, and none of them is
     * checked against anything.
     */
    @ColumnInfo(name = "id")
    private Long ownerId;
    /**
     * enabled, locked and visible are independent boxed Booleans with three states each; nothing
     * stops, say, locked and enabled both being true, and unboxing a null one throws
     * NullPointerException.
     */
    @ColumnInfo(name = "isApproved")
    private Boolean enabled;
    @ColumnInfo(name = "instituteListCsvForDisplay")
    private String label;
    @ColumnInfo(name = "image")
    private String region;
    @ColumnInfo(name = "subSegmentListJson")
    private String postcode;
    @ColumnInfo(name = "brandListJson")
    private String state;
    @ColumnInfo(name = "hobby")
    private String category;
    @ColumnInfo(name = "canApprove")
    private Boolean locked;
    @ColumnInfo(name = "canEdit")
    private Boolean visible;
    @ColumnInfo(name = "categoryList")
    private String theme;
    /**
     * Kept as plain text; nothing parses it or checks that it is a valid URL.
     */
    @ColumnInfo(name = "chamberAddress")
    private String url;
    @ColumnInfo(name = "chamberTypeId")
    private Long ticketId;
    @ColumnInfo(name = "chamberTypeName")
    private String token;
    @ColumnInfo(name = "code")
    private String alias;
    @ColumnInfo(name = "union")
    private String kind;
    @ColumnInfo(name = "doctorDesignationId")
    private Long batchId;
    @ColumnInfo(name = "doctorDesignationName")
    private String status;
    @ColumnInfo(name = "doctorImageListJson")
    private String header;
    @ColumnInfo(name = "degreeListJson")
    private String country;
    @ColumnInfo(name = "district")
    private String unit;
    @ColumnInfo(name = "division")
    private String vendor;
    @ColumnInfo(name = "religion")
    private String remarks;
    @ColumnInfo(name = "remarks")
    private String zone;
    @ColumnInfo(name = "specialityListJson")
    private String group;
    @ColumnInfo(name = "brandList")
    private String line;
    @ColumnInfo(name = "subSpecialityListJson")
    private String street;
    @ColumnInfo(name = "doctorContactListJson")
    private String footer;
    @ColumnInfo(name = "name")
    private String description;
    @ColumnInfo(name = "subSpecialityList")
    private String subtitle;
    /**
     * Read by getNoteText but written by setNotes; the names differ, so tools that pair getters
     * and setters by property name see a read-only noteText and a write-only notes.
     */
    @ColumnInfo(name = "maritalStatus")
    private String notes;
    @ColumnInfo(name = "specialityList")
    private String path;
    @ColumnInfo(name = "degreeList")
    private String city;
    @ColumnInfo(name = "instituteListJson")
    private String tag;
    /**
     * Boxed Double, null until set; unboxing a null score throws NullPointerException.
     */
    @ColumnInfo(name = "yearlyBusinessCapacity")
    private Double score;
    /**
     * Primitive long, the only field that cannot be null: it starts at 0, so an unset serial
     * cannot be told apart from one set to 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private long serial;
    @ColumnInfo(name = "thana")
    private String extra;

    /**
     * Returns the notes field, that is, the value last passed to setNotes.
     */
    public String getNoteText() {
        return this.notes;
    }

    public String getDescription() {
        return this.description;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getZone() {
        return this.zone;
    }

    public String getPath() {
        return this.path;
    }

    public String getGroup() {
        return this.group;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getLine() {
        return this.line;
    }

    public String getStreet() {
        return this.street;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getKind() {
        return this.kind;
    }

    public Double getScore() {
        return this.score;
    }

    /**
     * Returns 0 if setSerial was never called.
     */
    public long getSerial() {
        return this.serial;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setReference(final String reference) {
        this.reference = reference;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Accepts null, which getEnabled then returns as-is.
     */
    public void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
    }

    public void setPostcode(final String postcode) {
        this.postcode = postcode;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setLocked(final Boolean locked) {
        this.locked = locked;
    }

    public void setVisible(final Boolean visible) {
        this.visible = visible;
    }

    public void setTheme(final String theme) {
        this.theme = theme;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setTicketId(final Long ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * Stored and returned in plain form; nothing here masks or transforms it.
     */
    public void setToken(final String token) {
        this.token = token;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public String getReference() {
        return this.reference;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    public void setVendor(final String vendor) {
        this.vendor = vendor;
    }

    public void setFooter(final String footer) {
        this.footer = footer;
    }

    public void setBatchId(final Long batchId) {
        this.batchId = batchId;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setHeader(final String header) {
        this.header = header;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setOwnerId(final Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    /**
     * Like every setter here, it overwrites the previous value and returns nothing; no change is
     * tracked.
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    public void setRemarks(final String remarks) {
        this.remarks = remarks;
    }

    public void setZone(final String zone) {
        this.zone = zone;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setGroup(final String group) {
        this.group = group;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLine(final String line) {
        this.line = line;
    }

    public void setStreet(final String street) {
        this.street = street;
    }

    public void setExtra(final String extra) {
        this.extra = extra;
    }

    public void setKind(final String kind) {
        this.kind = kind;
    }

    /**
     * Any Double is kept, including null, NaN or a negative value.
     */
    public void setScore(final Double score) {
        this.score = score;
    }

    /**
     * Takes a primitive, so passing a null Long at the call site throws NullPointerException on
     * unboxing.
     */
    public void setSerial(final long serial) {
        this.serial = serial;
    }

    public String getTitle() {
        return this.title;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getState() {
        return this.state;
    }

    public Boolean getLocked() {
        return this.locked;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getUrl() {
        return this.url;
    }

    public Long getTicketId() {
        return this.ticketId;
    }

    public String getToken() {
        return this.token;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getVendor() {
        return this.vendor;
    }

    public String getFooter() {
        return this.footer;
    }

    /**
     * Returns null when no batch id was set.
     */
    public Long getBatchId() {
        return this.batchId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getHeader() {
        return this.header;
    }

    public String getCategory() {
        return this.category;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Returns the stored label, or null if setLabel was never called.
     */
    public String getLabel() {
        return this.label;
    }

    public String getTag() {
        return this.tag;
    }

}
