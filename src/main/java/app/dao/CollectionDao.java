package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.WarehouseRef;

import java.util.List;

public abstract class CollectionDao {
  public abstract LiveData<List<WarehouseRef>> getAll();

  public abstract void insertAll(List<WarehouseRef> brandIds);

  public abstract void deleteAll();

  /**
   * Deletes before inserting, so an empty list leaves the table empty. A failing insert does the
   * same.
   */
  public void replaceAll(List<WarehouseRef> newBrandIds) {
    deleteAll();
    insertAll(newBrandIds);
  }
}
