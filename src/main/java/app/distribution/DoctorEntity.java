/*
 * Mutable entity holding a name, a code and Long links to an owner, a group, a parent and a batch,
 * exposed through plain getters and setters.
 */
package app.distribution;

public class DoctorEntity {

  private Long id;
  private Long ownerId;
  private String name;
  /**
   * groupId, parentId and batchId are independent boxed Longs, null until set, and none is checked
   * against the others.
   */
  private Long groupId;
  private String code;
  private Long parentId;
  private Long batchId;

  public Long getParentId() {
    return this.parentId;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Long getBatchId() {
    return this.batchId;
  }

  public String getCode() {
    return this.code;
  }

  public Long getGroupId() {
    return this.groupId;
  }

  public String getName() {
    return this.name;
  }

  public Long getId() {
    return this.id;
  }

  public void setParentId(final Long parentId) {
    this.parentId = parentId;
  }

  public void setOwnerId(final Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setBatchId(final Long batchId) {
    this.batchId = batchId;
  }

  public void setCode(final String code) {
    this.code = code;
  }

  public void setGroupId(final Long groupId) {
    this.groupId = groupId;
  }

  public void setName(final String name) {
    this.name = name;
  }

}
