package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerProfile;

import java.util.List;

/**
 * Abstract DAO for CustomerProfile rows. Apart from deleteAll and insertAll, every method returns
 * LiveData, so results arrive by observing it rather than as a direct value.
 */
public abstract class RecordDao {
  public abstract void deleteAll();

  public abstract void insertAll(List<CustomerProfile> categories);

  public abstract LiveData<List<CustomerProfile>> getAllLive();

  public abstract LiveData<List<CustomerProfile>> getPreferredLive();

  public abstract LiveData<List<CustomerProfile>> getActiveLive();

  public abstract LiveData<List<CustomerProfile>> getVipLive();

  public abstract LiveData<List<CustomerProfile>> getVerifiedLive();

  public abstract LiveData<List<CustomerProfile>> getTaxExemptLive();

  public abstract LiveData<List<CustomerProfile>> getByIdsLive(List<Long> ids);

  public abstract LiveData<List<CustomerProfile>> getByIdsTaxExemptLive(List<Long> ids);

  public abstract LiveData<List<CustomerProfile>> getByIdsActiveLive(List<Long> ids);

  public abstract LiveData<List<CustomerProfile>> getByIdsPreferredLive(List<Long> ids);

  /**
   * The name and id lookups return a single profile rather than a list.
   */
  public abstract LiveData<CustomerProfile> getByNameLive(String name);

  public abstract LiveData<CustomerProfile> getByIdLive(Long id);

  public abstract LiveData<List<CustomerProfile>> getByTerritoryIdLive(Long territoryId);

  public abstract LiveData<List<CustomerProfile>> getByTerritoryIdsLive(List<Long> territoryIds);
}
