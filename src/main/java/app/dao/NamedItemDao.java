package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.LabelEntry;

import java.util.List;

public abstract class NamedItemDao {
  public abstract LiveData<LabelEntry> getByKey(String key);

  public abstract LiveData<List<LabelEntry>> getAllByKey(String key);

  public abstract LiveData<List<LabelEntry>> getAll();

  public abstract void insert(LabelEntry inputs);

  public abstract void deleteByKey(String key);

  /**
   * Nothing here joins the two calls, so if insert throws, rows for the key are already gone. The
   * key inside inputs is not checked against key.
   */
  public void upsert(String key, LabelEntry inputs) {
    deleteByKey(key);
    insert(inputs);
  }
}
