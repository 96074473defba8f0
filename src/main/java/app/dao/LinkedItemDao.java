package app.dao;

import app.distribution.MetricRecord;

import java.util.List;

public abstract class LinkedItemDao {
  public abstract void e(List<MetricRecord> rows);

  public abstract void a(Long localVisitId);

  public abstract void b();

  /**
   * The order is fixed: a(localVisitId) always runs before e(rows), and d does the same with b().
   */
  public void c(Long localVisitId, List<MetricRecord> rows) {
    a(localVisitId);
    e(rows);
  }

  public void d(List<MetricRecord> rows) {
    b();
    e(rows);
  }
}
