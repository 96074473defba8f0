package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerStatus;

import java.util.List;

public abstract class ResultDao {

  public abstract LiveData<List<CustomerStatus>> getSecondLive();

  public abstract LiveData<List<CustomerStatus>> getThirdLive();

  public abstract LiveData<List<CustomerStatus>> getAllLive();

  public abstract void deleteAll();

  public abstract void upsertAll(List<CustomerStatus> batches);

  /**
   * This replaces the table: every existing row is deleted before batches are written, so an empty
   * list leaves it empty.
   */
  public void insertAll(List<CustomerStatus> batches) {
    deleteAll();
    upsertAll(batches);
  }
}
