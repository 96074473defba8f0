/*
 * Mutable attachment entry with a name, an id, an owner id and three Boolean flags (enabled,
 * visible, archived), read and written through plain getters and setters.
 */
package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "segments")
public class AttachmentItem {

	/**
	 * The three flags are boxed and independent: each may be null, and nothing stops an item from
	 * being archived yet visible.
	 */
	@ColumnInfo(name = "forDoctor")
	private Boolean enabled;
	private Long id;
	@ColumnInfo(name = "forChemist")
	private Boolean visible;
	private String name;
	@ColumnInfo(name = "forProduct")
	private Boolean archived;
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "__id")
	private Long ownerId;

	public Boolean getEnabled() {
		return this.enabled;
	}

	public Boolean getVisible() {
		return this.visible;
	}

	public Boolean getArchived() {
		return this.archived;
	}

	public Long getOwnerId() {
		return this.ownerId;
	}

	public String getName() {
		return this.name;
	}

	public Long getId() {
		return this.id;
	}

	public void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public void setVisible(final Boolean visible) {
		this.visible = visible;
	}

	public void setArchived(final Boolean archived) {
		this.archived = archived;
	}

	public void setOwnerId(final Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setId(final Long id) {
		this.id = id;
	}
}
