/*
 * Declares storage for ContactRecord lists; replaceAll clears the table first and then inserts, so
 * the given list becomes the only contents.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ContactRecord;

import java.util.List;

public abstract class CatalogDao {

    public abstract void insert(List<ContactRecord> list);

    public abstract void deleteAll();

    public abstract LiveData<List<ContactRecord>> getAll();

    // --- Wrapper ---
    public void replaceAll(List<ContactRecord> list) {
        deleteAll();
        insert(list);
    }


}
