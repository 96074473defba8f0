package app.dao;

import java.util.List;

import app.distribution.DoctorEntity;

public abstract class DoctorSubSegmentBaseDao {

    public abstract void insertAll(List<DoctorEntity> items);

    public abstract void deleteByDoctorId(Long doctorId);


    /**
     * Deletes first so the new rows survive. The items' own doctorId values are never checked.
     */
    public void replaceForDoctor(Long doctorId, List<DoctorEntity> items){
        deleteByDoctorId(doctorId);
        insertAll(items);
    }
}
