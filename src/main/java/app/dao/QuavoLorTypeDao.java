package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.QuavoLorType;

import java.util.List;

/**
 * Base DAO for rx survey type rows.
 */
@Dao
public abstract class QuavoLorTypeDao {

    /**
     * Inserts a list of [QuavoLorType].
     *
     * @param value the list to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<QuavoLorType> value);

    /**
     * Deletes all [QuavoLorType].
     */
    @Query("DELETE FROM rx_survey_types")
    public abstract void deleteAll();

    /**
     * Replaces all [QuavoLorType] with the given list.
     *
     * @param value the list to insert
     */
    @Transaction
    public void replaceAll(List<QuavoLorType> value) {
        // The delete must come first, or the new rows would be wiped too. QuavoLorTypeDaoImpl
        // makes both steps commit or roll back together.
        deleteAll();
        insertAll(value);
    }

    /**
     * Retrieves a list of [QuavoLorType].
     *
     * @return the list of [QuavoLorType]
     */
    @Query("SELECT * FROM rx_survey_types")
    public abstract LiveData<List<QuavoLorType>> getAll();
}
