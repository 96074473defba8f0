/*
 * Abstract contract for AddressRecord rows read by an id list, whose replaceAll calls deleteAll
 * before insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.AddressRecord;

import java.util.List;

public abstract class SubSegmentDaoBase {
    
    public abstract LiveData<List<AddressRecord>> getByIds(List<Long> ids);

    public abstract void insertAll(List<AddressRecord> tags);

    public abstract void deleteAll();

    public void replaceAll(List<AddressRecord> tags) {
        deleteAll();
        insertAll(tags);
    }

}
