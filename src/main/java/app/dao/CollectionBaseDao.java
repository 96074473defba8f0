package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.Salesperson;

import java.util.List;

public abstract class CollectionBaseDao {
  public abstract LiveData<List<Salesperson>> getAll();

  public abstract void insertAll(List<Salesperson> salesperson);

  public abstract void deleteAll();

  /**
   * Order matters: deleteAll runs first, so an empty newItems clears every row.
   */
  public void replaceAll(List<Salesperson> newItems) {
    deleteAll();
    insertAll(newItems);
  }
}
