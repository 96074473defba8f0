package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.TerritoryRef;

import java.util.List;

/**
 * Abstract DAO for TerritoryRef rows: bulk delete, bulk insert and an observed list.
 */
public abstract class DegreeDao {
  public abstract void deleteAll();

  public abstract void insertAll(List<TerritoryRef> degrees);

  public abstract LiveData<List<TerritoryRef>> getAllLive();
}
