/*
 * Keeps user role rows in AppDatabase and reads them back as LiveData lists. saveUserRoles maps
 * DTOs through UserRoleMapper and inserts them on an RxJava io thread. The level and group lookups
 * both pass their int to the DAO's above-rank queries, one of which is the ordered variant.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.RouteStep;

import app.mapper.UserRoleMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.UserRoleDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class UserRoleRepository2 {

  private static UserRoleRepository2 instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static UserRoleRepository2 getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (UserRoleRepository2.class) {
        if (instance == null) {
          instance = new UserRoleRepository2(database);
        }
      }
    }
    return instance;
  }

  private UserRoleRepository2(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<UserRoleDTO> list, AppDatabase database) {
    database.getUserRoleDao().insertAll(UserRoleMapper.toUserRoleList(list));
  }

  @SuppressLint("CheckResult")
  public void saveUserRoles(final List<UserRoleDTO> list) {
    // Returns at once; the Disposable from subscribe is not kept.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
  }

  public LiveData<List<RouteStep>> findAll() {
    return database.getUserRoleDao().getAllLive();
  }

  public LiveData<List<RouteStep>> findByLevel(int level) {
    // The level is used as the rank bound of getAboveRankLive.
    return database.getUserRoleDao().getAboveRankLive(level);
  }

  public LiveData<List<RouteStep>> findByGroup(int group) {
    // The group value is used as a rank bound too, in the ordered form of the same query.
    return database.getUserRoleDao().getAboveRankOrderedLive(group);
  }
}
