package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.RouteStop;

import java.util.List;

/**
 * Base DAO for market level rows, each carrying a rank.
 */
@Dao
public abstract class MarketLevelDao {

    /**
     * Inserts a list of [RouteStop].
     *
     * @param value the list to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<RouteStop> value);

    /**
     * Deletes all [RouteStop].
     */
    @Query("DELETE FROM market_level")
    public abstract void deleteAll();

    /**
     * Replaces all [RouteStop] with the given list.
     *
     * @param value the list to insert
     */
    @Transaction
    public void replaceAll(List<RouteStop> value) {
        // Clearing must come first, or the new rows would be wiped as well. MarketLevelDaoImpl
        // wraps both steps in one transaction.
        deleteAll();
        insertAll(value);
    }

    /**
     * Retrieves a list of [RouteStop].
     *
     * @return the list of [RouteStop]
     */
    @Query("SELECT * FROM market_level")
    public abstract LiveData<List<RouteStop>> getAll();

    /**
     * Retrieves the [RouteStop] with the given rank.
     *
     * @param rank the rank
     * @return the matching [RouteStop]
     */
    @Query("SELECT * FROM market_level WHERE rank=:rank")
    public abstract LiveData<RouteStop> getByRank(Integer rank);
}
