/*
 * Mutable bean holding a name, a code, a rowId and an id, plus a static check that compares
 * two instances by their ids alone.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.util2.CollectionUtils;

@Entity(tableName = "sales_centers")
public class Amount {

	@ColumnInfo(name = "name")
	private String name;
	@ColumnInfo(name = "code")
	private String code;
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "__id")
	private Long rowId;
	@ColumnInfo(name = "id")
	private Long id;

	public String getCode() {
		return this.code;
	}

	public Long getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public Long getRowId() {
		return this.rowId;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setRowId(final Long rowId) {
		this.rowId = rowId;
	}

	/**
	 * True for the same reference, including two nulls, and false when only one is null; otherwise
	 * it returns CollectionUtils.areEqual on the two ids, and name, code and rowId are never
	 * read.
	 */
	public static boolean haveSameCode(final Amount a, final Amount b) {
		return a == b || (a != null && b != null && CollectionUtils.areEqual(a.getId(), b.getId()));
	}

}
