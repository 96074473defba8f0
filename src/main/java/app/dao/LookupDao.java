/*
 * Contract for LookupRecord rows: clear them all, observe them all as LiveData, or upsert a list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.LookupRecord;

import java.util.List;

public abstract class LookupDao {

  public abstract void delete();

  public abstract LiveData<List<LookupRecord>> getAll();

  public abstract void upsert(List<LookupRecord> records);
}
