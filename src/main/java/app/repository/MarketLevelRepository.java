/*
 * Keeps market level rows in AppDatabase. saveMarketLevels maps DTOs through MarketLevelMapper and
 * inserts them on an RxJava io thread. The read methods return the DAO's LiveData, for the whole
 * list or for a single entry.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.RouteStop;

import app.mapper.MarketLevelMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.MarketLevelDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class MarketLevelRepository {

  private static MarketLevelRepository instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static MarketLevelRepository getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (VisitRepository.class) {
        if (instance == null) {
          instance = new MarketLevelRepository(database);
        }
      }
    }
    return instance;
  }

  private MarketLevelRepository(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<MarketLevelDTO> list, AppDatabase database) {
    database.getMarketLevelDao().insertAll(MarketLevelMapper.toModelList(list));
  }

  @SuppressLint("CheckResult")
  public void saveMarketLevels(final List<MarketLevelDTO> list) {
    // Returns before the insert runs; the mapping happens on the io thread too.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
  }

  public LiveData<List<RouteStop>> findAll() {
    return database.getMarketLevelDao().getAll();
  }

  /**
   * The id argument is passed to the DAO's getByRank, so it is matched as a rank value by that
   * query.
   */
  public LiveData<RouteStop> findById(Integer id) {
    return database.getMarketLevelDao().getByRank(id);
  }
}
