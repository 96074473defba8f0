package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.distribution.AttachmentItem;

public abstract class SegmentBaseDao {

    public abstract void insertAll(List<AttachmentItem> items);

    public abstract void deleteAll();

    public abstract LiveData<List<AttachmentItem>> getAllSorted();

    public abstract LiveData<List<AttachmentItem>> getAll();

    /**
     * Deletes first so the new rows survive. If insertAll throws, nothing here restores the
     * deleted rows.
     */
    public void replaceAll(List<AttachmentItem> items){
        deleteAll();
        insertAll(items);
    }
}
