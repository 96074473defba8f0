package app.dao;

import app.distribution.RouteRecord;

import java.util.List;

public abstract class ListItemDao {
  public abstract void deleteByOwnerId(Long boxId);

  public abstract void deleteAll();

  public abstract void insertAll(List<RouteRecord> target);

  /**
   * Removes every row for boxId before inserting target, so an empty target clears that owner.
   */
  public void replaceByOwnerId(Long boxId, List<RouteRecord> target) {
    deleteByOwnerId(boxId);
    insertAll(target);
  }

  public void replaceAll(List<RouteRecord> target) {
    deleteAll();
    insertAll(target);
  }
}
