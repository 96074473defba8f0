package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Id and name pair. id is this row's own key; customerId is the referenced customer.
 */
@Entity(tableName = "tour_purposes")
public class CustomerRef {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long id;

    @ColumnInfo(name = "id")
    private Long customerId;

    private String name;

    public Long getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
