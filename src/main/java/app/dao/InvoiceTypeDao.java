/*
 * Abstract contract for SettingRecord rows, whose replaceAll calls deleteAll before insertAll in
 * that order.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.SettingRecord;

import java.util.List;

public abstract class InvoiceTypeDao {
    
    public abstract LiveData<List<SettingRecord>> getAll();

    public abstract void insertAll(List<SettingRecord> records);

    public abstract void deleteAll();

    public void replaceAll(List<SettingRecord> records) {
        deleteAll();
        insertAll(records);
    }
}
