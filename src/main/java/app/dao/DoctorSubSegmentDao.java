/*
 * Room data access that writes doctor_sub_segments rows and replaces one doctor's rows as a unit.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import java.util.List;

import app.distribution.DoctorEntity;

@Dao
public abstract class DoctorSubSegmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<DoctorEntity> items);

    @Query("DELETE FROM doctor_sub_segments WHERE doctorId = :doctorId")
    public abstract void deleteByDoctorId(Long doctorId);


    /**
     * The delete and insert run in one transaction, so a failing insert rolls the delete back and
     * the doctor's previous rows stay.
     */
    @Transaction
    public void replaceForDoctor(Long doctorId, List<DoctorEntity> items){
        deleteByDoctorId(doctorId);
        insertAll(items);
    }
}
