/*
 * Mutable bean holding a name, a code, an id and a parent id, plus a static check that compares
 * two instances by their parent ids alone.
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
	private Long id;
	@ColumnInfo(name = "id")
	private Long parentId;

	public String getCode() {
		return this.code;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public String getName() {
		return this.name;
	}

	public Long getId() {
		return this.id;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setParentId(final Long parentId) {
		this.parentId = parentId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	/**
	 * True for the same reference, including two nulls, and false when only one is null; otherwise
	 * it returns CollectionUtils.areEqual on the two parentIds, and name, code and id are never
	 * read.
	 */
	public static boolean haveSameCode(final Amount a, final Amount b) {
		return a == b || (a != null && b != null && CollectionUtils.areEqual(a.getParentId(), b.getParentId()));
	}

}
