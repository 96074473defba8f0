/*
 * Contract for ContactRecord rows; replace runs delete and then upsert, so the stored set becomes
 * exactly the given list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ContactRecord;

import java.util.List;

public abstract class SiteTypeDao {

  public abstract void upsert(List<ContactRecord> types);

  public void replace(List<ContactRecord> files){
    delete();
    upsert(files);
  }

  public abstract LiveData<List<ContactRecord>> getAll();

  public abstract void delete();

}
