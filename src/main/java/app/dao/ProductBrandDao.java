package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.TorbeViaFlag;

import java.util.List;

public abstract class ProductBrandDao {
  public abstract void d(List<TorbeViaFlag> brands);

  public abstract LiveData<List<TorbeViaFlag>> b();

  /**
   * In ProductBrandDaoImpl, c() returns only rows whose commercial column equals 1.
   */
  public abstract LiveData<List<TorbeViaFlag>> c();

  public abstract void a();
}
