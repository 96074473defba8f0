/*
 * Data access contract for site_owner_types rows held as AccountRecord objects: a live list, bulk
 * insert and full delete; SiteOwnerTypeDaoImpl runs replaceAll inside one transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.AccountRecord;

public abstract class SiteOwnerTypeDao {
    public abstract LiveData<List<AccountRecord>> getAll();

    public abstract void insert(List<AccountRecord> serviceCategories);

    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    public void replaceAll(List<AccountRecord> serviceCategories) {
        deleteAll();
        insert(serviceCategories);
    }
}
