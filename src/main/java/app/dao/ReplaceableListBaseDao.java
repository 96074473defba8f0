package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.OrderLink;

public abstract class ReplaceableListBaseDao {

    public abstract void insertAll(List<OrderLink> items);

    public abstract void deleteAll();

    public abstract LiveData<List<OrderLink>> getAll();

    /**
     * Deleting after inserting would wipe the new rows. An empty list empties the table.
     */
    public void replaceAll(List<OrderLink> items){
        deleteAll();
        insertAll(items);
    }
}
