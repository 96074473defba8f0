package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ChamberItem;

import java.util.List;

/**
 * Data access for doctor designations, stored as ChamberItem rows.
 */
public abstract class DoctorDesignationDao {
  public abstract void insertAll(List<ChamberItem> designations);

  public abstract LiveData<List<ChamberItem>> getAll();

  public abstract void deleteAll();
}
