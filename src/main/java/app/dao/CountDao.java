package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.LinkRecord;

import java.util.List;

public abstract class CountDao {
  public abstract void deleteAll();

  public abstract void upsertAll(List<LinkRecord> stocks);

  /**
   * This replaces the table: all rows are deleted before stocks are written.
   */
  public void insertAll(List<LinkRecord> stocks) {
    deleteAll();
    upsertAll(stocks);
  }

  public abstract LiveData<Integer> countByName(String name);
}
