/*
 * Access contract for GalvaNixModel rows whose one concrete step, replace, calls delete and
 * then upsert, so the given list supersedes everything stored.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.GalvaNixModel;

import java.util.List;

public abstract class GalvaNixDao {

  public abstract void delete();

  public void replace(List<GalvaNixModel> categories) {
    delete();
    upsert(categories);
  }

  public abstract LiveData<List<GalvaNixModel>> getAll();

  public abstract void upsert(List<GalvaNixModel> categories);
}
