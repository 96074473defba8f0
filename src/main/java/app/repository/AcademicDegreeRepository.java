/*
 * Keeps academic degree rows in AppDatabase. saveAcademicDegrees maps incoming DTOs through
 * AcademicDegreeMapper and inserts them on an RxJava io thread, and findAll returns the degree
 * DAO's live list. One shared instance is created lazily from the first database passed in.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.TerritoryRef;

import app.mapper.AcademicDegreeMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.AcademicDegreeDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class AcademicDegreeRepository {

  private static AcademicDegreeRepository instance;
  private final AppDatabase database;

  /**
   * Double-checked lazy creation. The database given on the first call is kept, and the argument
   * of any later call is ignored.
   */
  public static AcademicDegreeRepository getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (AcademicDegreeRepository.class) {
        if (instance == null) {
          instance = new AcademicDegreeRepository(database);
        }
      }
    }
    return instance;
  }

  private AcademicDegreeRepository(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<AcademicDegreeDTO> list, AppDatabase database) {
    database.getDegreeDao().insertAll(AcademicDegreeMapper.toAcademicDegreeList(list));
  }

  public LiveData<List<TerritoryRef>> findAll() {
    return database.getDegreeDao().getAllLive();
  }

  @SuppressLint("CheckResult")
  public void saveAcademicDegrees(final List<AcademicDegreeDTO> list) {
    // Returns before the rows are written. The insert runs later on an RxJava io thread, and the
    // Disposable from subscribe is not kept.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
  }
}
