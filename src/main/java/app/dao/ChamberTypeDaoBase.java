/*
 * Abstract contract for TagRecord rows, whose replaceAll calls deleteAll first and then insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.TagRecord;

import java.util.List;

public abstract class ChamberTypeDaoBase {
    
    public abstract LiveData<List<TagRecord>> getAll();

    public abstract void insertAll(List<TagRecord> tags);

    public abstract void deleteAll();

    public void replaceAll(List<TagRecord> tags) {
        deleteAll();
        insertAll(tags);
    }

}
