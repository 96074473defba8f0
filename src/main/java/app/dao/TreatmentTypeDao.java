package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.RegionRef;

import java.util.List;

public abstract class TreatmentTypeDao {

    /**
     * Deletes first, so an empty list leaves the table empty.
     */
    public void replaceAll(List<RegionRef> items) {

        deleteAll();

        insert(items);
    }

    public abstract void deleteAll();

    public abstract void insert(List<RegionRef> items);

    public abstract LiveData<List<RegionRef>> getAll();
}
