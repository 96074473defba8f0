/*
 * Keeps daily shift rows in AppDatabase. saveDailyShifts maps DTOs through DailyShiftMapper and
 * passes the list to the DAO's replaceAll on an RxJava io thread, and findAll returns the DAO's
 * LiveData list. A single lazily created instance holds the database from its first getInstance
 * call.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.UserProfile;

import app.mapper.DailyShiftMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DailyShiftDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class DailyShiftRepository {

  private static DailyShiftRepository instance;
  private final AppDatabase database;

  /**
   * Later calls return the existing instance and ignore their database argument.
   */
  public static DailyShiftRepository getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (DailyShiftRepository.class) {
        if (instance == null) {
          instance = new DailyShiftRepository(database);
        }
      }
    }
    return instance;
  }

  private DailyShiftRepository(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<DailyShiftDTO> list, AppDatabase database) {
    database.getDailyShiftDao().replaceAll(DailyShiftMapper.toDailyShiftList(list));
  }

  @SuppressLint("CheckResult")
  public void saveDailyShifts(final List<DailyShiftDTO> list) {
    // Returns at once. The mapping and replaceAll both run on the io thread, and the Disposable
    // from subscribe is dropped.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
  }

  public LiveData<List<UserProfile>> findAll() {
    return database.getDailyShiftDao().getAll();
  }
}
