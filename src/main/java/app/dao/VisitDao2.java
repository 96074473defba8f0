/*
 * Access contract for SensorRecord rows grouped by a header id and observed as open or closed
 * lists. The two replace overloads differ in scope: one clears only one header's rows before
 * upsert, while the other empties everything before upsertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.SensorRecord;

import java.util.List;

public abstract class VisitDao2 {

  public abstract void clear(Long headerId);

  public abstract void deleteAll();

  public void replace(Long headerId, List<SensorRecord> visits) {
    this.clear(headerId);
    upsert(visits);
  }

  public void replace(List<SensorRecord> visits) {
    this.deleteAll();
    upsertAll(visits);
  }

  public abstract LiveData<List<SensorRecord>> open(Long headerId);

  public abstract LiveData<List<SensorRecord>> closed(Long headerId);

  public abstract void upsert(List<SensorRecord> visits);

  public abstract void upsertAll(List<SensorRecord> visits);

}
