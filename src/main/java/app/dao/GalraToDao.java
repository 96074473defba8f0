package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.GroupRecord;

import java.util.List;

public abstract class GalraToDao {

    /**
     * Deletes before inserting. Reversing the order would wipe the new rows.
     */
    public void replaceAll(List<GroupRecord> items) {

        deleteAll();

        insert(items);
    }

    public abstract void deleteAll();

    public abstract void insert(List<GroupRecord> items);

    public abstract LiveData<List<GroupRecord>> getAll();
}
