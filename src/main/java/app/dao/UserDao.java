/*
 * Room queries over the users table that return UserAccount rows as LiveData, plus a bulk upsert
 * and a full delete.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.UserAccount;

import java.util.List;

@Dao
public abstract class UserDao {
  @Query("SELECT * FROM users WHERE id=:id")
  public abstract LiveData<UserAccount> getById(Long id);

  /**
   * Matches every user except the one with the given id.
   */
  @Query("SELECT * FROM users WHERE id!=:id")
  public abstract LiveData<List<UserAccount>> getByGroupId(Long id);

  /**
   * Wrapping allMarketIdList in commas matches whole ids only: with marketId "3", the list "1,3,5"
   * becomes ",1,3,5," and matches "%,3,%", while "1,13" does not. An empty marketId matches every
   * row, and a null team skips the role filter.
   */
  @Query("SELECT * FROM users WHERE rank > :level AND (:team IS NULL OR userRoleId = :team) AND (',' || allMarketIdList || ',') LIKE (CASE :marketId WHEN '' THEN '%' ELSE '%,' || :marketId || ',%' END) ORDER BY name ASC")
  public abstract LiveData<List<UserAccount>> search(Integer level, Long team,
      String marketId);

  @Query("SELECT * FROM users WHERE userRoleId=:roleId AND id!=:id")
  public abstract LiveData<List<UserAccount>> getByTwoIds(Long id, Long roleId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertItems(List<UserAccount> products);

  @Query("DELETE FROM users")
  public abstract void deleteAll();
}
