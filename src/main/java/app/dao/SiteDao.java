package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.ProfileRecord;

import java.util.List;

@Dao
public abstract class SiteDao {

    //region Inserts
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ProfileRecord item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<ProfileRecord> items);
    //endregion

    //region Clear

    @Query("DELETE FROM sites")
    public abstract void deleteAll();

    @Query("DELETE FROM sites WHERE id = :id")
    public abstract void deleteById(Long id);
    //endregion

    //region Replace

    @Transaction
    public void replaceById(Long id, ProfileRecord newItem) {

        // The row for id is removed even when newItem carries a different id.
        deleteById(id);

        insert(newItem);
    }

    @Transaction
    public void replaceAll(List<ProfileRecord> newItems) {

        // Deletes before inserting. Swapping the order would remove the rows just added.
        deleteAll();

        insertAll(newItems);
    }
    //endregion

    @Query("SELECT * FROM sites WHERE id=:id")
    public abstract LiveData<ProfileRecord> getById(Long id);

    @Query("SELECT * FROM sites WHERE CASE WHEN :isApproved IS NULL THEN isApproved IS NULL ELSE isApproved = :isApproved END AND (:siteTypeId IS NULL OR sites.siteTypeId = :siteTypeId) AND (:ownerTypeId IS NULL OR sites.ownerTypeId = :ownerTypeId) AND (',' || allMarketIdList || ',') LIKE (CASE :marketId WHEN '' THEN '%' ELSE '%,' || :marketId || ',%' END) ORDER BY name ASC")
    public abstract LiveData<List<ProfileRecord>> search(Boolean isApproved, Long siteTypeId, Long ownerTypeId, String marketId);
}
