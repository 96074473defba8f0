package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.SessionFlags;

import java.util.List;

public abstract class ItemGroupDao {
  public abstract void d(List<SessionFlags> items);

  public abstract LiveData<List<SessionFlags>> c();

  public abstract void a();

  /**
   * Always runs a() before d(items), so the rows from d() are the last written.
   */
  public void b(List<SessionFlags> items) {
    a();
    d(items);
  }
}
