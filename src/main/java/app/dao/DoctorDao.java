/*
 * Declares the data-access contract for Doctor records. Reads return LiveData and can go by id,
 * code, name, sorted order or any SupportSQLiteQuery, or return counts. Writes cover single and
 * bulk inserts, deletes and two field updates.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import model.DoctorListItem;

import java.util.List;

@Dao
public abstract class DoctorDao {
    
    @Query("SELECT * FROM doctors")
    public abstract LiveData<List<Doctor>> getAll();
    
    @RawQuery(observedEntities = Doctor.class)
    public abstract LiveData<List<Doctor>> getByRawQuery(SupportSQLiteQuery query);

    @Transaction
    @RawQuery(observedEntities = {Doctor.class, CatalogRecord.class, AttributeItem.class})
    public abstract LiveData<List<DoctorListItem>> getListItemsByRawQuery(SupportSQLiteQuery query);

    @Query("SELECT * FROM doctors WHERE id = :id")
    public abstract LiveData<Doctor> getById(Long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Doctor visit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Doctor> visits);

    @Query("DELETE FROM doctors WHERE id = :id")
    public abstract void deleteById(Long id);

    @Query("DELETE FROM doctors WHERE id IN (:ids)")
    public abstract void deleteByIds(List<Long> ids);

    /**
     * Deletes before inserting so the new entry takes the place of the row with that id. No
     * transaction is opened here, so a failing insert leaves the row deleted.
     */
    @Transaction
    public void insertWithId(Long id, Doctor entry) {
        deleteById(id);
        insert(entry);
    }

    @Query("DELETE FROM doctors")
    public abstract void deleteAll();

    @Query("SELECT * FROM doctors WHERE name LIKE '%' || :name || '%' ORDER BY name ASC")
    public abstract LiveData<List<Doctor>> getByName(String name);

    @Query("SELECT * FROM doctors WHERE code = :code")
    public abstract LiveData<Doctor> getByCode(String code);
    
    @Query("SELECT * FROM doctors ORDER BY name ASC")
    public abstract LiveData<List<Doctor>> getAllSummaries();
    
    @Query("SELECT COUNT(*) FROM doctors WHERE isApproved = 1")
    public abstract LiveData<Integer> count();
    
    @Query("SELECT COUNT(*) FROM doctors")
    public abstract LiveData<Integer> countAll();

    @Query("UPDATE doctor_markets SET marketName = :marketValue WHERE doctorId = :doctorId AND marketId = :marketId")
    public abstract void updateMarket(Long doctorId, Long marketId, String marketValue);

    @Query("UPDATE doctor_markets SET categoryId = :categoryId, categoryName = :categoryValue WHERE doctorId = :doctorId")
    public abstract void updateCategory(Long doctorId, String categoryId, String categoryValue);

}
