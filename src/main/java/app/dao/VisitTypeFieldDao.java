/*
 * Contract for ItemDiscount rows read per type id; replace deletes all rows, not just one type's,
 * before upserting the list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ItemDiscount;

import java.util.List;

public abstract class VisitTypeFieldDao {

  public abstract void upsert(List<ItemDiscount> fields);

  public void replace(List<ItemDiscount> fields){
    delete();
    upsert(fields);
  }

  public abstract LiveData<List<ItemDiscount>> getAll(Long type_id);

  public abstract void delete();

}
