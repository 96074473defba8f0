/*
 * Room data access for saved_doctors: single rows are upserted and deleted by __id, and are
 * observed either as the full list or one row at a time.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.DoctorDataItem;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
@Dao
public abstract class SavedDoctorDao {

    /**
     * With REPLACE, inserting an item whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DoctorDataItem product);

    /**
     * Rows come back highest __id first.
     */
    @Query("SELECT * FROM saved_doctors ORDER BY __id DESC")
    public abstract LiveData<List<DoctorDataItem>> findAll();

    /**
     * The LiveData emits null when no row has this __id.
     */
    @Query("SELECT * FROM saved_doctors WHERE __id=:id")
    public abstract LiveData<DoctorDataItem> findById(Long id);

    @Query("DELETE FROM saved_doctors WHERE __id = :id")
    public abstract void deleteById(Long id);
}
