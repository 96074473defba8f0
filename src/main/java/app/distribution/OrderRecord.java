/*
 * Room entity for the institutes table. It is a Serializable row with name, address, image, type
 * id and type name, and a latitude and longitude pair. Getters and setters store and return values
 * as given, and nothing derives the type name from the type id or checks the coordinates.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing fields
 * breaks reading instances serialized before.
 */
@Entity(tableName = "institutes")
public class OrderRecord implements Serializable {

    @ColumnInfo(name = "address")
    private String address;
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "image")
    private String image;
    /**
     * instituteTypeId may be null, and sorting by it with natural ordering then throws
     * NullPointerException.
     */
    @ColumnInfo(name = "instituteTypeId")
    private Long instituteTypeId;
    private Double longitude;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long recordId;
    @ColumnInfo(name = "instituteTypeName")
    private String instituteTypeName;
    private Double latitude;
    @ColumnInfo(name = "name")
    private String name;

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Long getInstituteTypeId() {
        return instituteTypeId;
    }

    public String getInstituteTypeName() {
        return instituteTypeName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstituteTypeId(Long instituteTypeId) {
        this.instituteTypeId = instituteTypeId;
    }

    public void setInstituteTypeName(String instituteTypeName) {
        this.instituteTypeName = instituteTypeName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
