/*
 * Saves and reads site rows through the site DAO. Every save schedules its own write on an RxJava
 * io thread, then passes the same input to SiteRepository and SiteDetailRepository without waiting
 * for that write. findByFilters forwards its filters to the DAO search, turning the types filter
 * into a string.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ProfileRecord;

import app.mapper.SiteMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SiteDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SiteRepository2 {

  private static SiteRepository2 instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static SiteRepository2 getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (SiteRepository2.class) {
        if (instance == null) {
          instance = new SiteRepository2(database);
        }
      }
    }
    return instance;
  }

  private SiteRepository2(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<SiteDTO> list, AppDatabase database) {
    database.getSiteDao().insertAll(SiteMapper.toSiteModelList(list));
  }

  private static void insertSite(SiteDTO site, AppDatabase database) {
    // Replaces the row keyed by the DTO's id with its mapped model.
    database.getSiteDao().replaceById(site.getId(), SiteMapper.toSiteModel(site));
  }

  @SuppressLint("CheckResult")
  public void saveSites(final List<SiteDTO> list) {
    // The bulk insert and the two related repository calls are not ordered against each other.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
    SiteRepository.getInstance(database).saveSites(list);
    SiteDetailRepository.getInstance(database).saveSiteDetails(list);
  }

  public LiveData<ProfileRecord> findById(Long id) {
    return database.getSiteDao().getById(id);
  }

  public LiveData<List<ProfileRecord>> findByFilters(Boolean enabled, Long doctorId, Long routeId, Long types) {
    // A null types value becomes the empty string; otherwise its decimal text is used, so 3
    // becomes "3".
    return database.getSiteDao().search(enabled, doctorId, routeId, types == null ? "" : types.toString());
  }

  @SuppressLint("CheckResult")
  public void saveSite(final SiteDTO site) {
    // A null site does nothing. Otherwise the row is replaced by id in the background, and both
    // related repositories get the same id and DTO.
    if (site != null) {
      Observable.just(database)
          .subscribeOn(Schedulers.io())
          .subscribe(db -> insertSite(site, db));

      SiteRepository.getInstance(database).updateSite(site.getId(), site);
      SiteDetailRepository.getInstance(database).updateSiteDetail(site.getId(), site);
    }
  }
}
