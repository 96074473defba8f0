/*
 * Contract for ListEntry rows read by key as LiveData; replace calls delete with no key before
 * upsert, so it clears every entry, not just one key's.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ListEntry;

import java.util.List;

public abstract class ListEntryDao {

  public abstract void delete();

  public void replace(List<ListEntry> entries) {
    delete();
    upsert(entries);
  }

  public abstract LiveData<List<ListEntry>> getList(Long key);

  public abstract LiveData<List<ListEntry>> getItems(Long key);

  public abstract void upsert(List<ListEntry> entries);
}
