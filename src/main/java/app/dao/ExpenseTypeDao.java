/*
 * Data access contract for expense_types rows held as ToggleRecord objects: a live list of all
 * rows, bulk insert and full delete, which replaceAll chains; ExpenseTypeDaoImpl wraps that pair
 * in one transaction.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.ToggleRecord;

public abstract class ExpenseTypeDao {
    public abstract LiveData<List<ToggleRecord>> getAll();

    public abstract void insert(List<ToggleRecord> serviceCategories);

    public abstract void deleteAll();

    // Clears the table, then inserts the given rows
    public void replaceAll(List<ToggleRecord> serviceCategories) {
        deleteAll();
        insert(serviceCategories);
    }
}
