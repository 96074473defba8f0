package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.RouteHeader;

import java.util.List;

public abstract class PrescriptionTypeDao {

    /**
     * Deletes before inserting. With an empty list the table ends up empty.
     */
    public void replaceAll(List<RouteHeader> items) {

        deleteAll();

        insert(items);
    }

    public abstract void deleteAll();

    public abstract void insert(List<RouteHeader> items);

    public abstract LiveData<List<RouteHeader>> getAll();
}
