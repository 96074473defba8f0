package app.distribution;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class DistributionRouteDao {
    /** Insert routes into the database. **/
    public abstract void insertAll(List<ChemistAddress> routes);

    /**
     * Observable list of the routes for one sales center. It re-emits whenever the routes table
     * changes.
     */
    public abstract LiveData<List<ChemistAddress>> findByTorbeViaId(Long torbeViaId);

    /** Remove all the routes from the database **/
    public abstract void deleteAll();
}
