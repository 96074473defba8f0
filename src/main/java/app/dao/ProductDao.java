package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.DoctorDataItem;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
public abstract class ProductDao {

    public abstract void insert(DoctorDataItem product);

    public abstract LiveData<List<DoctorDataItem>> findAll();

    /**
     * Emits a single DoctorDataItem for the id as LiveData, not a list.
     */
    public abstract LiveData<DoctorDataItem> findById(Long id);

    public abstract void deleteById(Long id);
}
