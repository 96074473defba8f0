/*
 * Room access to the visit table, whose AttributeItem rows are grouped by listingId and also
 * filtered by remarks. Each group can be replaced, deleted singly or in bulk, or observed by
 * listingId, by remarks, or by both together.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.AttributeItem;

@Dao
public abstract class DoctorMarketDao {
    @Transaction
    public void replaceForKey(Long key, List<AttributeItem> rows) {
        // The delete runs before the insert inside one transaction, so readers never see a mix of
        // old and new rows for the key. Old rows missing from the new list are removed.
        deleteById(key);
        insert(rows);
    }
    @Query("SELECT * FROM doctor_markets WHERE doctorId=:listingId AND marketId IN (Select m.id from markets m)")
    public abstract LiveData<List<AttributeItem>> observeByOwner(Long listingId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<AttributeItem> rows);

    @Query("DELETE FROM doctor_markets WHERE doctorId=:listingId")
    public abstract void deleteById(Long listingId);
    /**
     * An empty list expands to IN (), which SQLite accepts and which matches nothing.
     */
    @Query("DELETE FROM doctor_markets where doctorId IN (:listingIds)")
    public abstract void deleteByIds(List<Long> listingIds);

    /**
     * Both columns must match, so passing null for either parameter returns no rows.
     */
    @Query("SELECT dm.* FROM doctor_markets dm LEFT JOIN institute_markets im ON dm.marketId = im.marketId WHERE dm.doctorId = :listingId AND im.instituteId = :listingRemark AND dm.marketId IN (Select m.id from markets m)")
    public abstract LiveData<List<AttributeItem>> observeByKeyPair(Long listingId,Long listingRemark);

    @Query("SELECT * FROM doctor_markets WHERE doctorId=:remarks")
    public abstract LiveData<List<AttributeItem>> observeByKey(Long remarks);

    @Query("DELETE FROM doctor_markets")
    public abstract void deleteAll();

}
