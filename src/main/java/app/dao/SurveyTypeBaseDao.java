package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.CustomerRef;

public abstract class SurveyTypeBaseDao {

    public abstract void insertAll(List<CustomerRef> items);

    public abstract void deleteAll();

    public abstract LiveData<List<CustomerRef>> getAll();

    /**
     * Deleting after inserting would wipe the new rows. An empty list empties the table.
     */
    public void replaceAll(List<CustomerRef> items){
        deleteAll();
        insertAll(items);
    }

}
