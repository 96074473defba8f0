package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.RouteToggle;

public abstract class PaymentMethodBaseDao {

    public abstract void insertAll(List<RouteToggle> items);

    public abstract void deleteAll();


    /**
     * Deleting after inserting would wipe the new rows. An empty list empties the table.
     */
    public void replaceAll(List<RouteToggle> items){
        deleteAll();
        insertAll(items);
    }

    public abstract LiveData<List<RouteToggle>> getAll();

}
