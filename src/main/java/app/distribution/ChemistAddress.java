/*
 * Holds one address record as a mutable bean: a label and a code plus three Long links (orderId,
 * sequence, parentId), each read and written through a plain getter and setter with no checks.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "distribution_routes")
public class ChemistAddress {

	@ColumnInfo(name = "name")
	private String label;
	private String code;
	/**
	 * Boxed Long, so it stays null until set.
	 */
	@ColumnInfo(name = "id")
	private Long orderId;
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "__id")
	private Long sequence;
	@ColumnInfo(name = "torbeViaId")
	private Long parentId;

	public String getLabel() {
		return this.label;
	}

	public Long getOrderId() {
		return this.orderId;
	}

	public String getCode() {
		return this.code;
	}

	public Long getSequence() {
		return this.sequence;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public void setLabel(final String label) {
		this.label = label;
	}

	public void setOrderId(final Long orderId) {
		this.orderId = orderId;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setSequence(final Long sequence) {
		this.sequence = sequence;
	}

	public void setParentId(final Long parentId) {
		this.parentId = parentId;
	}

}
