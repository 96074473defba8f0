/*
 * Room entity for the expense_fields table. Each row names a field, ties it to an expense type
 * through expenseTypeId and marks whether it is required. Values pass through the accessors
 * unchanged.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * required is a Boolean that stays null until set. Treat null apart from false before unboxing, or
 * the unboxing throws NullPointerException.
 */
@Entity(tableName = "expense_fields")
public class FlaggedRecord {
    @ColumnInfo(name = "expenseTypeId")
    private Long expenseTypeId;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;
    @ColumnInfo(name = "fieldName")
    private String fieldName;
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "required")
    private Boolean required;

    public Long getRowId() {
        return rowId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Long getId() {
        return id;
    }

    public Boolean getRequired() {
        return required;
    }

    public Long getExpenseTypeId() {
        return expenseTypeId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setExpenseTypeId(Long expenseTypeId) {
        this.expenseTypeId = expenseTypeId;
    }
}
