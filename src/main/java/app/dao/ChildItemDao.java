/*
 * Declares storage for ChildItem lists read by parent id; replaceAll deletes every row before
 * inserting the new list, in that order.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ChildItem;

import java.util.List;

public abstract class ChildItemDao {

    public abstract void insert(List<ChildItem> list);

    public abstract void deleteAll();

    public abstract LiveData<List<ChildItem>> getByParentId(Long itemId);

    // --- Wrapper ---
    public void replaceAll(List<ChildItem> list) {
        deleteAll();
        insert(list);
    }

}
