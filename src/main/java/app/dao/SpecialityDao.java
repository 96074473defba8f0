package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.ReviewRecord;

import java.util.List;

/**
 * Room access to the specialities table, which holds ReviewRecord rows.
 */
@Dao
public abstract class SpecialityDao {
    @Query("DELETE FROM specialities")
    public abstract void deleteAll();

    @Query("SELECT * FROM specialities")
    public abstract LiveData<List<ReviewRecord>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<ReviewRecord> specialities);
}
