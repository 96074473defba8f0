/*
 * Holds one address record as a mutable bean: a name and a code plus three Long links (id,
 * rowId, torbeViaId), each read and written through a plain getter and setter with no checks.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "distribution_routes")
public class ChemistAddress {

	@ColumnInfo(name = "name")
	private String name;
	private String code;
	/**
	 * Boxed Long, so it stays null until set.
	 */
	@ColumnInfo(name = "id")
	private Long id;
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "__id")
	private Long rowId;
	@ColumnInfo(name = "torbeViaId")
	private Long torbeViaId;

	public String getName() {
		return this.name;
	}

	public Long getId() {
		return this.id;
	}

	public String getCode() {
		return this.code;
	}

	public Long getRowId() {
		return this.rowId;
	}

	public Long getTorbeViaId() {
		return this.torbeViaId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setRowId(final Long rowId) {
		this.rowId = rowId;
	}

	public void setTorbeViaId(final Long torbeViaId) {
		this.torbeViaId = torbeViaId;
	}

}
