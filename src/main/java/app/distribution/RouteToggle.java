/*
 * Room entity for the paymentMethods table: a named row with an external id and a
 * bankAccountRequired flag, read and written through plain accessors.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * On/off switch for one route. bankAccountRequired is a Boolean wrapper, so code reading it as a
 * primitive boolean must first handle null.
 */
@Entity(tableName = "paymentMethods")
public class RouteToggle {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    /**
     * id has its own column, apart from the key, and nothing here makes it unique.
     */
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "bankAccountRequired")
    private Boolean bankAccountRequired;

    public Boolean getBankAccountRequired() {
        return bankAccountRequired;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setBankAccountRequired(Boolean bankAccountRequired) {
        this.bankAccountRequired = bankAccountRequired;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
