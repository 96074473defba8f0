package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.RouteStop;

import java.util.List;

/**
 * Base DAO for market level rows, each carrying a rank.
 */
public abstract class MarketLevelDao {

    /**
     * Inserts a list of [RouteStop].
     *
     * @param value the list to insert
     */
    public abstract void insertAll(List<RouteStop> value);

    /**
     * Deletes all [RouteStop].
     */
    public abstract void deleteAll();

    /**
     * Replaces all [RouteStop] with the given list.
     *
     * @param value the list to insert
     */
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
    public abstract LiveData<List<RouteStop>> getAll();

    /**
     * Retrieves the [RouteStop] with the given rank.
     *
     * @param rank the rank
     * @return the matching [RouteStop]
     */
    public abstract LiveData<RouteStop> getByRank(Integer rank);
}
