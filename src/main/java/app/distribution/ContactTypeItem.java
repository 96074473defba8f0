/*
 * Mutable bean for a named entry with an id, a rowId and a required flag, read and written
 * through plain getters and setters.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doctor_image_types")
public class ContactTypeItem {

	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "__id")
	private Long rowId;
	private String name;
	private Long id;
	/**
	 * Boxed Boolean, null until set.
	 */
	@ColumnInfo(name = "required")
	private Boolean required;

	public Long getRowId() {
		return rowId;
	}

	public String getName() {
		return name;
	}

	public Boolean getRequired() {
		return required;
	}

	public Long getId() {
		return id;
	}

	public void setRowId(final Long rowId) {
		this.rowId = rowId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setRequired(final Boolean required) {
		this.required = required;
	}

	public void setId(final Long id) {
		this.id = id;
	}

}
