package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.InvoiceRecord;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Base DAO for InvoiceRecord rows grouped under a parent id.
 */
public abstract class ParentChildDao {

    /**
     * Inserts a list of [InvoiceRecord].
     *
     * @param value the list to insert
     */
    public abstract void insertAll(List<InvoiceRecord> value);

    /**
     * Deletes all [InvoiceRecord].
     */
    public abstract void deleteAll();

    /**
     * Deletes all children for a specific parent ID.
     *
     * @param parentId the parent ID
     */
    public abstract void deleteByParentId(Long parentId);

    /**
     * Replaces all children for a specific parent ID.
     *
     * @param parentId the parent ID
     * @param value the list of [InvoiceRecord] to insert
     */
    public void replaceForParent(Long parentId, List<InvoiceRecord> value) {
        // The delete must run before the insert, or the new rows would be removed too. No
        // transaction is opened here, so the two steps are only atomic if an override wraps them.
        deleteByParentId(parentId);
        insertAll(value);
    }

    /**
     * Retrieves a list of [InvoiceRecord] associated with a specific parent ID.
     *
     * @param parentId the associated parent ID
     * @return the list of [InvoiceRecord]
     */
    public abstract LiveData<List<InvoiceRecord>> getByParentId(Long parentId);

    /**
     * The caller supplies the whole query, so its columns must map onto InvoiceRecord.
     */
    public abstract LiveData<List<InvoiceRecord>> getByQuery(SupportSQLiteQuery query);
}
