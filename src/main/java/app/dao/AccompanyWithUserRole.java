/*
 * Data access contract for ItemRecord rows: a live list of all rows, bulk insert and full delete;
 * replaceAll clears the table and then inserts, with no transaction of its own.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.ItemRecord;

public abstract class AccompanyWithUserRole {
    public abstract LiveData<List<ItemRecord>> getAll();

    public abstract void insert(List<ItemRecord> ledgerTransactions);

    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    public void replaceAll(List<ItemRecord> ledgerTransactions) {
        deleteAll();
        insert(ledgerTransactions);
    }
}
