package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ProfileRecord;

import java.util.List;

public abstract class VisitDao {

    //region Inserts
    public abstract void insert(ProfileRecord item);

    public abstract void insertAll(List<ProfileRecord> items);
    //endregion

    //region Clear

    public abstract void deleteAll();

    public abstract void deleteById(Long id);
    //endregion

    //region Replace

    public void replaceById(Long id, ProfileRecord newItem) {

        // The row for id is removed even when newItem carries a different id.
        deleteById(id);

        insert(newItem);
    }

    public void replaceAll(List<ProfileRecord> newItems) {

        // Deletes before inserting. Swapping the order would remove the rows just added.
        deleteAll();

        insertAll(newItems);
    }
    //endregion

    public abstract LiveData<ProfileRecord> getById(Long id);

    public abstract LiveData<List<ProfileRecord>> search(Boolean day, Long status, Long search, String searchWord);
}
