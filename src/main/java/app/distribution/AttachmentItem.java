/*
 * Mutable attachment entry with a name, an id, a rowId and three Boolean flags (forDoctor,
 * forChemist, forProduct), read and written through plain getters and setters.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "segments")
public class AttachmentItem {

	/**
	 * The three flags are boxed and independent: each may be null, and nothing stops more than one of
	 * them from being true.
	 */
	@ColumnInfo(name = "forDoctor")
	private Boolean forDoctor;
	private Long id;
	@ColumnInfo(name = "forChemist")
	private Boolean forChemist;
	private String name;
	@ColumnInfo(name = "forProduct")
	private Boolean forProduct;
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "__id")
	private Long rowId;

	public Boolean getForDoctor() {
		return this.forDoctor;
	}

	public Boolean getForChemist() {
		return this.forChemist;
	}

	public Boolean getForProduct() {
		return this.forProduct;
	}

	public Long getRowId() {
		return this.rowId;
	}

	public String getName() {
		return this.name;
	}

	public Long getId() {
		return this.id;
	}

	public void setForDoctor(final Boolean forDoctor) {
		this.forDoctor = forDoctor;
	}

	public void setForChemist(final Boolean forChemist) {
		this.forChemist = forChemist;
	}

	public void setForProduct(final Boolean forProduct) {
		this.forProduct = forProduct;
	}

	public void setRowId(final Long rowId) {
		this.rowId = rowId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setId(final Long id) {
		this.id = id;
	}
}
