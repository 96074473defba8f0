package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.TripRecord;

import java.util.List;

public abstract class ItemDao {
  public abstract LiveData<List<TripRecord>> getAll();

  public abstract void insert(TripRecord response);

  /**
   * The id is a boxed Long, so null can reach the implementation.
   */
  public abstract void deleteById(Long id);
}
