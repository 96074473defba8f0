package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.OrderRecord;

import java.util.List;

public abstract class InstituteDao {
  public abstract void deleteAll();

  public abstract void deleteById(Long id);

  public abstract LiveData<OrderRecord> getByIdLive(Long id);

  public abstract LiveData<List<OrderRecord>> getAllLive();

  public abstract void upsertAll(List<OrderRecord> items);

  public abstract void insert(OrderRecord target);

  /**
   * Deletes by id first, then inserts target. The id inside target is not checked against id.
   */
  public void replaceById(Long id, OrderRecord target) {
    deleteById(id);
    insert(target);
  }

  /**
   * Clears the table before writing, so an empty list leaves it empty.
   */
  public void replaceAll(List<OrderRecord> items) {
    deleteAll();
    upsertAll(items);
  }
}
