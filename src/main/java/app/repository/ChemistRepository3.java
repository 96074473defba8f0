/*
 * Stores chemist-market rows and queries them through the chemist market DAO. Writes arrive either
 * as ChemistDTOs mapped by ChemistMarketMapper or as ready InvoiceRecord entities. Each save
 * schedules its DAO call on an RxJava io thread and returns at once. findForUserMarkets reads the
 * user stored in UserPrefs and limits one chemist's rows to that user's markets with raw SQL,
 * while findBySegment goes straight to the DAO.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;

import app.distribution.InvoiceRecord;

import app.mapper.ChemistMarketMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserMarketDTO;

import app.util.UserPrefs;

import app.util2.CollectionUtils;

import java.util.List;

import androidx.sqlite.db.SimpleSQLiteQuery;

import io.reactivex.Observable;

public class ChemistRepository3 {

  private static ChemistRepository3 instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static ChemistRepository3 getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (ChemistRepository3.class) {
        if (instance == null) {
          instance = new ChemistRepository3(database);
        }
      }
    }
    return instance;
  }

  private ChemistRepository3(AppDatabase database) {
    this.database = database;
  }

  /**
   * Maps the whole DTO list first, then inserts it in one DAO call.
   */
  private static void insertChemistDtos(List<ChemistDTO> list, AppDatabase database) {
    database.getChemistMarketDao().insertAll(ChemistMarketMapper.fromChemistDtoList(list));
  }

  private static void insertChemistEntities(List<InvoiceRecord> list, AppDatabase database) {
    database.getChemistMarketDao().insertAll(list);
  }

  /**
   * Maps a single DTO and hands it, with parentId, to the DAO's replaceForParent.
   */
  private static void insertChemistForParent(Long parentId, ChemistDTO chemistDto, AppDatabase database) {
    database.getChemistMarketDao().replaceForParent(parentId, ChemistMarketMapper.fromChemistDto(chemistDto));
  }

  /**
   * Builds raw SQL in which chemistId must equal parentId and allMarketIdList must contain at
   * least one of the current user's market ids. With parentId 3 and markets 5 and 12 it reads
   * "...chemistId=3 AND (  (',' || allMarketIdList || ',') LIKE '%,5,%' OR ...) ". With no market
   * id it ends in "( 0) ", which matches nothing.
   */
  public LiveData<List<InvoiceRecord>> findForUserMarkets(Context context, Long parentId) {
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT * FROM chemist_markets WHERE chemistId=");
    sb.append(parentId);
    sb.append(" AND ( ");
    // A null user, an empty market list, or markets that are null or have null ids all leave
    // isAnyMarketFound false.
    UserDTO user = UserPrefs.getUser(context);
    boolean isAnyMarketFound = false;
    if (user != null) {
      List<UserMarketDTO> marketList = user.getUserMarketList();
      if (CollectionUtils.isNotEmpty(marketList)) {
        for (UserMarketDTO marketDto : marketList) {
          if (marketDto == null) continue;
          BaseEntityDTO market = marketDto.getMarket();
          if (market == null || market.getId() == null) continue;
          // The OR separator goes in before every market term except the first, so the terms join
          // into one valid disjunction.
          if (isAnyMarketFound) sb.append(" OR ");
          // The id must match a whole id of the stored list, so 5 does not match 15.
          sb.append(" (',' || allMarketIdList || ',') LIKE '%,");
          sb.append(market.getId());
          sb.append(",%'");
          isAnyMarketFound = true;
        }
      }
    }
    if (!isAnyMarketFound) sb.append("0");
    sb.append(") ");
    return database.getChemistMarketDao().getByQuery(new SimpleSQLiteQuery(sb.toString()));
  }

  /**
   * The segment id is passed unchanged to the DAO's getByParentId lookup.
   */
  public LiveData<List<InvoiceRecord>> findBySegment(Long segmentId) {
    return database.getChemistMarketDao().getByParentId(segmentId);
  }

  @SuppressLint("CheckResult")
  public void saveChemists(final List<ChemistDTO> list) {
    // None of the saves wait for the write, so a read made right after the call may not see the
    // rows yet.
    Observable.just(database)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(db -> insertChemistDtos(list, db));
  }

  @SuppressLint("CheckResult")
  public void saveChemistEntities(final List<InvoiceRecord> list) {
    Observable.just(database)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(db -> insertChemistEntities(list, db));
  }

  @SuppressLint("CheckResult")
  public void saveChemistForParent(final Long parentId, final ChemistDTO chemistDTO) {
    // Schedules replaceForParent for one mapped chemist under the given parentId.
    Observable.just(database)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(db -> insertChemistForParent(parentId, chemistDTO, db));
  }
}
