package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.DoctorProductBrand;
import app.distribution.TorbeViaFlag;

import java.util.List;

/**
 * Data Access Objects, database interaction methods
 */
public abstract class DoctorProductBrandDao {
    public abstract LiveData<Integer> countByDoctor(Long doctorId);

    public abstract void insertAll(List<DoctorProductBrand> list);

    public abstract void deleteByDoctor(Long doctorId);

    public abstract void deleteByDoctorIds(List<Long> doctorIds);

    /**
     * The delete runs before the insert so the new rows survive. Reversed, the delete would also
     * remove the rows just inserted for this doctor. An empty list only clears that doctor's rows.
     */
    public void replaceByDoctor(Long doctorId, List<DoctorProductBrand> productBrands) {
        deleteByDoctor(doctorId);
        insertAll(productBrands);
    }

    public abstract void deleteAll();

    public abstract LiveData<List<DoctorProductBrand>> findByDoctor(Long doctorId);

    public abstract LiveData<List<TorbeViaFlag>> findBrandSummaries(Long doctorId);
}
