/*
 * Room data access for survey_types, which holds TorbeViaRef rows: the table is reloaded wholesale
 * through replaceAll and observed through getAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.TorbeViaRef;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
@Dao
public abstract class SurveyTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<TorbeViaRef> params);

    @Query("DELETE FROM survey_types")
    public abstract void deleteAll();

    /**
     * The LiveData re-runs the query and emits again whenever survey_types changes, including
     * after replaceAll commits.
     */
    @Query("SELECT * FROM survey_types")
    public abstract LiveData<List<TorbeViaRef>> getAll();

    /**
     * Keeping the delete and insert in one transaction means observers are notified once, after
     * commit, and never see the table empty between the two steps.
     */
    @Transaction
    public void replaceAll(List<TorbeViaRef> params) {
        deleteAll();
        insertAll(params);
    }
}
