package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.Lookup;

import java.util.List;

/**
 * Data access for Lookup records: insert one, read all, or delete one by local id.
 */
public interface LookupDao {
  void insert(Lookup lookup);

  LiveData<List<Lookup>> getAll();

  void deleteById(Long localId);
}
