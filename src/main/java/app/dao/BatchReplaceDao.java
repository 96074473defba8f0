package app.dao;

import app.distribution.BatchItem;

import java.util.List;

public abstract class BatchReplaceDao {

    public abstract void insert(List<BatchItem> list);

    public abstract void deleteAll();

    // --- Wrapper ---
    public void replaceAll(List<BatchItem> list) {
        // Delete must come before insert, or the new rows would be wiped.
        deleteAll();
        insert(list);
    }

}
