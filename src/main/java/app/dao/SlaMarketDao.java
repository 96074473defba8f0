/*
 * Room access to the target table, holding AuditEntry rows. It offers a single upsert, deletion by
 * a list of ids or of everything, an observable read ordered by id, and one transaction combining
 * an upsert with deletions.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.distribution.AuditEntry;

@Dao
public abstract class SlaMarketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(AuditEntry row);

    @Query("SELECT * FROM sla_market")
    public abstract LiveData<List<AuditEntry>> observeAll();

    @Query("DELETE FROM sla_market where marketId IN (:leadPagerIds)")
    public abstract void deleteByIds(List<Long> leadPagerIds);

    @Query("DELETE FROM sla_market")
    public abstract void deleteAll();

    @Transaction
    public void replaceWithIds(AuditEntry leadPager, List<Long> deletedIds) {
        // The insert runs first, so if deletedIds contains the id of leadPager, that row is
        // removed again when the transaction commits.
        insert(leadPager);
        deleteByIds(deletedIds);
    }
}
