/*
 * Declares the Room queries for doctor_product_brands, each keyed by doctor id; replaceByDoctor is
 * the only method with a body.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.distribution.DoctorProductBrand;
import app.distribution.TorbeViaFlag;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
@Dao
public abstract class DoctorProductBrandDao {
    @Query("SELECT COUNT(*) FROM doctor_product_brands WHERE doctorId=:doctorId")
    public abstract LiveData<Integer> countByDoctor(Long doctorId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<DoctorProductBrand> list);

    @Query("DELETE FROM doctor_product_brands WHERE doctorId=:doctorId")
    public abstract void deleteByDoctor(Long doctorId);

    @Query("DELETE FROM doctor_product_brands WHERE doctorId IN(:doctorIds)")
    public abstract void deleteByDoctorIds(List<Long> doctorIds);

    /**
     * Runs as one transaction, so the doctor's old rows are removed and the new list written
     * together or not at all. An empty list just clears that doctor's rows.
     */
    @Transaction
    public void replaceByDoctor(Long doctorId, List<DoctorProductBrand> productBrands) {
        deleteByDoctor(doctorId);
        insertAll(productBrands);
    }

    @Query("DELETE FROM doctor_product_brands")
    public abstract void deleteAll();

    @Query("SELECT * FROM doctor_product_brands WHERE doctorId =:doctorId ORDER BY priority ASC, productBrandName ASC")
    public abstract LiveData<List<DoctorProductBrand>> findByDoctor(Long doctorId);

    /**
     * The aliases id and name let each row fill a TorbeViaFlag by those column names.
     */
    @Query("SELECT dpb.productBrandId AS id, dpb.productBrandName AS name FROM doctor_product_brands AS dpb WHERE doctorId =:doctorId")
    public abstract LiveData<List<TorbeViaFlag>> findBrandSummaries(Long doctorId);
}
