/*
 * Mutable bean pairing a name with its own id and an owner id; accessors store and return values
 * unchanged, and every field starts null.
 */
package app.distribution;

public class GalvaNixModel {
  private Long ownerId;
  private String name;
  private Long id;

  public Long getOwnerId() {
    return this.ownerId;
  }

  public String getName() {
    return this.name;
  }

  public Long getId() {
    return this.id;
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
