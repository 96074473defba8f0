package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.TorbeViaRef;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
public abstract class OrderItemDao {
    public abstract void insertAll(List<TorbeViaRef> params);

    public abstract void deleteAll();

    public abstract LiveData<List<TorbeViaRef>> findAll();

    /**
     * The delete runs first, so only the rows in params remain afterwards. An empty list leaves
     * the table empty.
     */
    public void replaceAll(List<TorbeViaRef> params) {
        deleteAll();
        insertAll(params);
    }
}
