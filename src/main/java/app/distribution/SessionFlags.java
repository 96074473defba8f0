/*
 * Room entity for the contact_types table: a named contact type with an external id and separate
 * requiredForChemist and requiredForDoctor flags, all passed through plain accessors.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Named row with two flags. requiredForChemist and requiredForDoctor are Boolean wrappers, so null
 * is a third state, and unboxing a null throws NullPointerException.
 */
@Entity(tableName = "contact_types")
public class SessionFlags {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * id has its own column and is not unique by anything in this entity.
     */
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * The two flags are independent, so both may be true, both false, or either null at once.
     */
    @ColumnInfo(name = "requiredForChemist")
    private Boolean requiredForChemist;

    @ColumnInfo(name = "requiredForDoctor")
    private Boolean requiredForDoctor;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequiredForChemist() {
        return requiredForChemist;
    }

    public Boolean getRequiredForDoctor() {
        return requiredForDoctor;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequiredForChemist(Boolean requiredForChemist) {
        this.requiredForChemist = requiredForChemist;
    }

    public void setRequiredForDoctor(Boolean requiredForDoctor) {
        this.requiredForDoctor = requiredForDoctor;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
