/*
 * Contract for CatalogRecord rows tied to a header id, with per-header counts, lists and
 * single-item lookups as LiveData. replace is scoped to one header: it clears only that header's
 * rows before upserting the new ones.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.CatalogRecord;

import java.util.List;

public abstract class AppointmentDao2 {

  public abstract void clear(Long header);

  public abstract void upsert(List<CatalogRecord> details);

  public void replace(Long headerId, List<CatalogRecord> records){
    clear(headerId);
    upsert(records);
  }

  public abstract LiveData<Integer> itemCount(Long headerId);

  public abstract LiveData<List<CatalogRecord>> itemList(Long headerId);

  public abstract void clearTests(List<Long> ids);

  public abstract void clear();

  public abstract LiveData<CatalogRecord> item(Long id);
}
