/*
 * Holds doctor product brand rows and serves them as LiveData: brand summaries per institute, full
 * rows per doctor, and a yes/no flag for whether any exist. Writes arrive either as DoctorDTO
 * lists mapped by DoctorBrandMapper or as ready DoctorProductBrand lists. An update replaces all
 * rows for one doctor id. Every write runs on the RxJava io scheduler and returns before it is
 * stored.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.distribution.DoctorProductBrand;
import app.distribution.TorbeViaFlag;
import app.mapper.DoctorBrandMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

/**
 * Repository for {@link DoctorProductBrand}
 */
public class DoctorVisitRepository {
    private static DoctorVisitRepository instance;
    private final AppDatabase database;

    private DoctorVisitRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The first caller's database is kept for the life of the instance. Later arguments are
     * ignored.
     */
    public static DoctorVisitRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (DoctorVisitRepository.class) {
                if(instance == null) {
                    instance = new DoctorVisitRepository(database);
                }
            }
        }
        return instance;
    }

    public LiveData<List<TorbeViaFlag>> getDoctorVisits(Long instituteId) {
        return database.getDoctorProductBrandDao().findBrandSummaries(instituteId);
    }

    public LiveData<List<DoctorProductBrand>> getDoctorVisitsByDoctor(long doctorId) {
        return database.getDoctorProductBrandDao().findByDoctor(doctorId);
    }

    public LiveData<Boolean> hasDoctorVisits(Long instituteId) {
        // Maps each emitted count to a Boolean, so observers see true for a count of 3 and false
        // for 0. The instituteId is passed to countByDoctor as given.
        return Transformations.map(database.getDoctorProductBrandDao().countByDoctor(instituteId), DoctorVisitRepository::isPositive);
    }

    private static Boolean isPositive(Integer value) {
        // Unboxes the count, so a null would throw NullPointerException. A count of 0 or below
        // gives false.
        return value > 0;
    }

    /**
     * Maps DoctorDTOs through DoctorBrandMapper into the doctor visit table.
     * DoctorRepository2 sends the same DTO type to a different table.
     */
    private static void insertDoctors(
            List<DoctorDTO> doctors
            , AppDatabase database
    ) {
        database.getDoctorProductBrandDao().insertAll(DoctorBrandMapper.fromDoctorsBrands(doctors));
    }

    /**
     * Passes the records through unmapped in a single insertAll call.
     */
    private static void insertDoctorVisits(
            List<DoctorProductBrand> doctors
            , AppDatabase database
    ) {
        database.getDoctorProductBrandDao().insertAll(doctors);
    }

    @SuppressLint("CheckResult")
    public void saveDoctors(final List<DoctorDTO> doctors) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> insertDoctors(doctors,databaseBuilder));
    }

    @SuppressLint("CheckResult")
    public void saveDoctorVisits(final List<DoctorProductBrand> doctors) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe((databaseBuilder) -> insertDoctorVisits(doctors,databaseBuilder));
    }

    private static void updateDoctorInDatabase(Long id, DoctorDTO dto, AppDatabase database) {
        // Maps one DTO with fromDoctorBrands, where the list path uses fromDoctorsBrands. It
        // replaces by the id argument rather than the DTO's own id.
        database.getDoctorProductBrandDao().replaceByDoctor(id, DoctorBrandMapper.fromDoctorBrands(dto));
    }

    @SuppressLint("CheckResult")
    public void updateDoctor(Long id, DoctorDTO dto) {
        Observable.just(database)
                .subscribeOn(Schedulers.io())
                .subscribe(dbBuilder -> updateDoctorInDatabase(id, dto, dbBuilder));
    }
}
