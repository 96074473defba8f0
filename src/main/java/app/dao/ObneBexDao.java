package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ContactTypeItem;

import java.util.List;

public abstract class ObneBexDao {

    /**
     * Inserts a list of [ContactTypeItem].
     *
     * @param value the list to insert
     */
    public abstract void insertAll(List<ContactTypeItem> value);

    /**
     * Deletes all [ContactTypeItem].
     */
    public abstract void deleteAll();

    /**
     * Replaces all [ContactTypeItem] with the given list.
     *
     * @param value the list to insert
     */
    public void replaceAll(List<ContactTypeItem> value) {
        // Clearing must come first, or the new rows would be wiped as well. The override in
        // ObneBexDaoImpl wraps both steps in one transaction.
        deleteAll();
        insertAll(value);
    }

    /**
     * Retrieves a list of [ContactTypeItem].
     *
     * @return the list of [ContactTypeItem]
     */
    public abstract LiveData<List<ContactTypeItem>> getAll();
}
