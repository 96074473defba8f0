/*
 * Declares the data-access contract for Doctor records. Reads return LiveData and can go by id,
 * code, name, sorted order or any SupportSQLiteQuery, or return counts. Writes cover single and
 * bulk inserts, deletes and two field updates.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.distribution.Doctor;
import model.DoctorListItem;

import java.util.List;

public abstract class DoctorDao {
    
    public abstract LiveData<List<Doctor>> getAll();
    
    public abstract LiveData<List<Doctor>> getListByQuery(SupportSQLiteQuery query);

    public abstract LiveData<List<DoctorListItem>> getByQuery(SupportSQLiteQuery query);

    public abstract LiveData<Doctor> getById(Long id);

    public abstract void insert(Doctor visit);

    public abstract void insertAll(List<Doctor> visits);

    public abstract void deleteById(Long id);

    public abstract void deleteByIds(List<Long> ids);

    /**
     * Deletes before inserting so the new entry takes the place of the row with that id. No
     * transaction is opened here, so a failing insert leaves the row deleted.
     */
    public void replaceById(Long id, Doctor entry) {
        deleteById(id);
        insert(entry);
    }

    public abstract void deleteAll();

    public abstract LiveData<List<Doctor>> getByName(String status);

    public abstract LiveData<Doctor> findByCode(String code);
    
    public abstract LiveData<List<Doctor>> getAllSorted();
    
    public abstract LiveData<Integer> countActive();
    
    public abstract LiveData<Integer> countAll();

    public abstract void updateRecord(Long id, Long sequence, String status);

    public abstract void updateDetails(Long id, String summary, String status);

}
