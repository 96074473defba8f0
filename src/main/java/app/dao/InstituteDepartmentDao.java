/*
 * Declares Room access to institute_departments for NoteRecord values: a list insert that replaces
 * clashing rows, deletion of every row, and a LiveData of all rows.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.distribution.NoteRecord;

import java.util.List;

@Dao
public abstract class InstituteDepartmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<NoteRecord> list);

    @Query("DELETE FROM institute_departments")
    public abstract void deleteAll();

    @Query("SELECT * FROM institute_departments")
    public abstract LiveData<List<NoteRecord>> getAll();

}
