package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.NoteRecord;

import java.util.List;

/**
 * Contract for institute_departments. insert takes a whole list at once.
 */
public abstract class InstituteDepartmentDao {

    public abstract void insert(List<NoteRecord> list);

    public abstract void deleteAll();

    public abstract LiveData<List<NoteRecord>> getAll();

}
