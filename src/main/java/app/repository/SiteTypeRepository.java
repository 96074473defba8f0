/*
 * Keeps site type rows in AppDatabase. saveSiteTypes maps DTOs through SiteTypeMapper and passes
 * them to the DAO's replace call on an RxJava io thread, and findAll returns the DAO's LiveData
 * list. A single lazily created instance holds the database from its first getInstance call.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ContactRecord;

import app.mapper.SiteTypeMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.SiteTypeDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class SiteTypeRepository {

  private static SiteTypeRepository instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static SiteTypeRepository getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (SiteTypeRepository.class) {
        if (instance == null) {
          instance = new SiteTypeRepository(database);
        }
      }
    }
    return instance;
  }

  private SiteTypeRepository(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<SiteTypeDTO> list, AppDatabase database) {
    database.getSiteTypeDao().replace(SiteTypeMapper.toSiteTypeList(list));
  }

  @SuppressLint("CheckResult")
  public void saveSiteTypes(final List<SiteTypeDTO> list) {
    // Returns at once; the mapping and replace run later on the io thread.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(appDatabase -> insertAll(list, appDatabase));
  }

  public LiveData<List<ContactRecord>> findAll() {
    return database.getSiteTypeDao().getAll();
  }
}
