/*
 * Keeps return reason rows in AppDatabase. saveReturnReasons maps the list DTOs through
 * ReturnReasonMapper and inserts them on an RxJava io thread, and findAll returns the DAO's
 * LiveData list. A single instance is created lazily and holds the database from its first
 * getInstance call.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.ReturnReasonModel;

import app.mapper.ReturnReasonMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.dms.ReturnReasonListDto;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ReturnReasonRepository {

  private static ReturnReasonRepository instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static ReturnReasonRepository getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (VisitRepository.class) {
        if (instance == null) {
          instance = new ReturnReasonRepository(database);
        }
      }
    }
    return instance;
  }

  private ReturnReasonRepository(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<ReturnReasonListDto> list, AppDatabase database) {
    database.getReturnReasonDao().insertAll(ReturnReasonMapper.toReturnReasonList(list));
  }

  @SuppressLint("CheckResult")
  public void saveReturnReasons(final List<ReturnReasonListDto> list) {
    // Returns before the write. Both the mapping and the insert happen on the io thread, and the
    // Disposable is not kept.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
  }

  public LiveData<List<ReturnReasonModel>> findAll() {
    return database.getReturnReasonDao().getAll();
  }
}
