/*
 * Data access contract for RouteStep rows: live lists by key, by group key, or of every row, plus
 * bulk insert and full delete. replaceAll deletes before inserting, so no earlier rows remain once
 * both steps succeed.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.RouteStep;

public abstract class UserRoleDao {
    public abstract LiveData<List<RouteStep>> getByKey(int key);

    public abstract LiveData<List<RouteStep>> getByGroup(int groupKey);

    public abstract LiveData<List<RouteStep>> getAll();

    public abstract void insert(List<RouteStep> ledgerTransactions);

    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    public void replaceAll(List<RouteStep> ledgerTransactions) {
        deleteAll();
        insert(ledgerTransactions);
    }
}
