/*
 * Room access to the surveys table, which holds RouteVisit rows. It supports a one-row upsert,
 * deleting all rows or one by id, and five observable reads. Four of those reads differ only in
 * which column must be non-null, and every read lists the newest __id first.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.distribution.RouteVisit;

@Dao
public abstract class SurveyDao {
    /**
     * REPLACE removes any stored row with a clashing key before inserting, so writing the same
     * RouteVisit again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertImage(RouteVisit image);

    @Query("DELETE FROM surveys")
    public abstract void deleteAll();

    @Query("DELETE FROM surveys where __id == :id")
    public abstract void deleteById(Long id);

    @Query("SELECT * FROM surveys ORDER BY __id DESC")
    public abstract LiveData<List<RouteVisit>> getAllImages();

    /**
     * Rows whose chemistId is null are excluded. Like every LiveData read here, it re-emits
     * whenever Room sees the surveys table change.
     */
    @Query("SELECT * FROM surveys WHERE chemistId IS NOT NULL ORDER BY __id DESC")
    public abstract LiveData<List<RouteVisit>> getUnsavedImages();

    @Query("SELECT * FROM surveys WHERE doctorId IS NOT NULL ORDER BY __id DESC")
    public abstract LiveData<List<RouteVisit>> getSavedImages();

    @Query("SELECT * FROM surveys WHERE employeeId IS NOT NULL ORDER BY __id DESC")
    public abstract LiveData<List<RouteVisit>> getImagesFromApp();

    @Query("SELECT * FROM surveys WHERE siteId IS NOT NULL ORDER BY __id DESC")
    public abstract LiveData<List<RouteVisit>> getImagesByStatus();
}
