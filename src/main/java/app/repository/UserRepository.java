/*
 * Reads user rows as LiveData and saves users mapped by UserMapper on an RxJava io thread. Several
 * queries combine a stored preference with the caller's input: findCurrent and findByParent take
 * the user id from UserPrefs, and findByFilter takes the user rank from UserPrefs plus territory
 * values drawn from a Ticket.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;

import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;
import app.distribution.UserAccount;

import app.mapper.UserMapper;

import app.model2.Ticket;

import app.util.UserPrefs;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.UserDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class UserRepository {

  private static UserRepository instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static UserRepository getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (UserRepository.class) {
        if (instance == null) {
          instance = new UserRepository(database);
        }
      }
    }
    return instance;
  }

  private UserRepository(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<UserDTO> list, AppDatabase database) {
    database.getUserDao().insertItems(UserMapper.toModelList(list));
  }

  public LiveData<UserAccount> findById(Long id) {
    return database.getUserDao().getById(id);
  }

  public LiveData<List<UserAccount>> findCurrent(Context context) {
    // The stored user id is used as a group id in the DAO lookup.
    Long id = UserPrefs.getUserId(context);
    return database.getUserDao().getByGroupId(id);
  }

  public LiveData<List<UserAccount>> findByFilter(Context context, Ticket filter) {
    // The rank always comes from UserPrefs; only the territory values depend on the filter.
    int rank = UserPrefs.getUserRank(context);
    Long territoryId = null;
    String territoryIdStr = "";
    if (filter != null) {
      // territoryId stays null unless the filter has a price entry, whose id is then used.
      RouteStep routePoint = filter.getPrice();
      if (routePoint != null) {
        territoryId = routePoint.getId();
      }

      ShipmentRecord marketGroup = filter.getSeller();
      // The seller's parent id is passed as text, so 42 becomes "42". Without a seller or parent
      // id, the empty string is sent.
      if (marketGroup != null && marketGroup.getParentId() != null) {
        territoryIdStr = marketGroup.getParentId().toString();
      }
    }
    return database.getUserDao().search(rank, territoryId, territoryIdStr);
  }

  public LiveData<List<UserAccount>> findByParent(Context context, Long parentId) {
    Long id = UserPrefs.getUserId(context);
    // The stored user id and the given parentId are passed together to getByTwoIds.
    return database.getUserDao().getByTwoIds(id, parentId);
  }

  @SuppressLint("CheckResult")
  public void saveUsers(final List<UserDTO> list) {
    // Returns before the write; the mapping and insertItems run on the io thread.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
  }
}
