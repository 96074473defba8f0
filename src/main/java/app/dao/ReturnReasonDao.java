/*
 * Abstract contract for ReturnReasonModel rows, whose replaceAll calls deleteAll and then inserts
 * the given list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ReturnReasonModel;

import java.util.List;

public abstract class ReturnReasonDao {
    
    public abstract LiveData<List<ReturnReasonModel>> getAll();

    public abstract void insertAll(List<ReturnReasonModel> tags);

    public abstract void deleteAll();

    public void replaceAll(List<ReturnReasonModel> tags) {
        deleteAll();
        insertAll(tags);
    }

}
