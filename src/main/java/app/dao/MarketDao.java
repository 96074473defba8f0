package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ShipmentRecord;

import java.util.List;

/**
 * Data access for the markets table. getById is synchronous, and every list query returns
 * LiveData.
 */
public abstract class MarketDao {
  public abstract LiveData<List<ShipmentRecord>> getAll();

  public abstract LiveData<List<ShipmentRecord>> getByRankAndParent(Integer rank,
      Long parentMarketId);

  public abstract ShipmentRecord getById(Long id);

  public abstract void insertAll(List<ShipmentRecord> areas);

  public abstract void insert(ShipmentRecord area);

  public abstract void deleteAll();

  /**
   * areaId is matched as a substring of allMarketIdList, at the highest rank only.
   */
  public abstract LiveData<List<ShipmentRecord>> getByAllMarketId(String areaId);
}
