/*
 * Reads and writes doctor rows through the doctor DAO. On writes it also passes the same input to
 * DoctorVisitRepository, DoctorRepository, DoctorRepository4 and DoctorRepository2, so their
 * tables are filled from one call. The write made here is scheduled on an RxJava io thread, and
 * the other repositories are called right after scheduling, without waiting for it. Reads return
 * the DAO's LiveData. findFiltered, findByMarketIds and findByCriteria build raw SQL over doctors,
 * doctor_markets, chambers and doctor_sub_segments, writing the filter values into the text.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.distribution.AddressRecord;
import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import app.distribution.DoctorEntity;
import app.distribution.DoctorProductBrand;

import app.mapper.AttributeMapper;
import app.mapper.ChamberMapper;
import app.mapper.DoctorMapper2;
import app.mapper.DoctorMapper3;
import app.mapper.DoctorBrandMapper;

import app.model2.Itinerary;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorInfoDto;

import app.util2.CollectionUtils;

import model.DoctorListItem;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import io.reactivex.Observable;

public class DoctorRepository3 {

  private static DoctorRepository3 instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static DoctorRepository3 getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (DoctorRepository3.class) {
        if (instance == null) {
          instance = new DoctorRepository3(database);
        }
      }
    }
    return instance;
  }

  private DoctorRepository3(AppDatabase database) {
    this.database = database;
  }

  private static void insertDoctorDtos(List<DoctorDTO> list, AppDatabase database) {
    // Makes one insertWithId call per DTO rather than a single batch insert.
    for (DoctorDTO doctor : list) insertDoctor(doctor, database);
  }

  private static void insertAll(List<Doctor> list, AppDatabase database) {
    database.getDoctorDao().insertAll(list);
  }

  private static void insertDoctor(DoctorDTO doctor, AppDatabase database) {
    // The DTO's own id is the key under which the mapped record is inserted.
    database.getDoctorDao().insertWithId(doctor.getId(), DoctorMapper2.toDoctorRecord(doctor));
  }

  private static void applyDoctorMarket(Long doctorId,Long marketId,String marketValue, AppDatabase database) {
    database.getDoctorDao().updateMarket(doctorId,marketId,marketValue);
  }

  private static void applyGalvaNix(Long doctorId,String categoryId,String categoryValue, AppDatabase database) {
    database.getDoctorDao().updateCategory(doctorId,categoryId,categoryValue);
  }

  @SuppressLint("CheckResult")
  public void updateGalvaNix(final Long doctorId,final String categoryId,final String categoryValue) {
    // A null doctorId schedules nothing. The other two values are passed to updateCategory as
    // given, null or not.
    if(doctorId != null) {
      Observable.just(database)
              .subscribeOn(Schedulers.io())
              .subscribe(db -> applyGalvaNix(doctorId,categoryId,categoryValue,db));
    }
  }

  public LiveData<Doctor> findById(Long id) {
    return database.getDoctorDao().getById(id);
  }

  public LiveData<List<Doctor>> findAll() {
    return database.getDoctorDao().getAll();
  }

  /**
   * Doctors linked to the market through doctor_markets, sorted by name. The id is bound as a
   * query argument; the integer marketId column compares it as a number.
   */
  public LiveData<List<Doctor>> getByMarketId(String marketId) {
    String sql = "SELECT DISTINCT d.* FROM doctors d "
            + "INNER JOIN doctor_markets ON d.id = doctor_markets.doctorId "
            + "WHERE doctor_markets.marketId = ? "
            + "ORDER BY name ASC";
    // Logs the text with the ? placeholder, not the bound id.
    Logger.log(sql);
    return database.getDoctorDao().getByRawQuery(new SimpleSQLiteQuery(sql, new Object[] {marketId}));
  }

  public LiveData<List<DoctorListItem>> findFiltered(Long categoryId, Boolean isApproved, Long marketId, Boolean isTopDoctorMarket, List<AddressRecord> segments, Boolean isGeolocated) {
    String isApprovedCause1 = "isApproved IS NULL ";
    // A null flag does not mean any approval state: it keeps only rows whose isApproved is NULL.
    // True gives isApproved = 1 and false gives isApproved = 0.
    String isApprovedCause = isApproved == null ? isApprovedCause1 : "isApproved = " + (isApproved ? "1" : "0") + " ";

    // Only a true value adds the top-doctor condition; null and false leave it out.
    boolean bIsTopDoctorMarket = CollectionUtils.isTrue(isTopDoctorMarket);
    String topDoctorMarketQuery = "";
    if(bIsTopDoctorMarket) {
      topDoctorMarketQuery = "AND doctor_markets.topDoctor = 1 ";
    }

    /* Segment & Sub-Segment */
    int segmentsSize = 0;
    // Counts, for doctor d, the sub-segment rows that satisfy the CASE. The CASE has no ELSE, so a
    // row whose segmentId matches no WHEN yields NULL and is not counted. A row with a matching
    // segmentId counts only when its subSegmentId equals the chosen one.
    String segmentQuery = "AND (SELECT COUNT(*) FROM doctors LEFT JOIN doctor_sub_segments ON doctors.id = doctor_sub_segments.doctorId WHERE doctors.id = d.id AND CASE ";
    if (CollectionUtils.isNotEmpty(segments)) {
      for (AddressRecord segment : segments) {
        if (segment == null) continue;
        // Only entries that pass CollectionUtils.isSelected on getIsDeleted() and carry an id add
        // a WHEN branch and raise the required count.
        if (CollectionUtils.isSelected(segment.getIsDeleted()) && segment.getId() != null) {
          segmentsSize++;
          segmentQuery += "WHEN doctor_sub_segments.segmentId = "+segment.getSegmentId()+" THEN doctor_sub_segments.subSegmentId = "+segment.getId()+" ";
        }
      }
    }
    // Sets the threshold. With two chosen sub-segments in different segments, a doctor passes only
    // if at least 2 of its sub-segment rows match.
    segmentQuery += "END) >= "+segmentsSize+" ";

    // Without a geolocation flag the first operand makes the condition always true
    String geoLocationCause = "0 =  0 OR ( CASE WHEN 0 = 1 THEN chm.latitude IS NOT NULL AND chm.longitude IS NOT NULL ELSE chm.latitude IS NULL AND chm.longitude IS NULL END)";

    // With a flag, the leading 1 = 0 is false, so the CASE decides. True keeps rows with both
    // chamber coordinates set. False keeps rows where both are NULL, which includes doctors with
    // no chamber at all, because the LEFT JOIN leaves the chm columns NULL.
    if(isGeolocated != null) geoLocationCause =  "1 =  0 OR ( CASE WHEN " + (isGeolocated ? "1" : "0 ") + " = 1 THEN chm.latitude IS NOT NULL AND chm.longitude IS NOT NULL ELSE chm.latitude IS NULL AND chm.longitude IS NULL END)";
    // DISTINCT is needed because the two LEFT JOINs give one row per market and chamber
    // combination of a doctor. A null categoryId is written as the text null, so null IS NULL
    // makes the category test pass for every row.
    String sql = "SELECT DISTINCT d.* FROM doctors d "
            + "LEFT JOIN doctor_markets ON d.id = doctor_markets.doctorId "
            + "LEFT JOIN chambers chm ON d.id = chm.doctorId "
            + "WHERE (" + categoryId + " IS NULL OR doctor_markets.categoryId="+ categoryId +") AND "
            + isApprovedCause
            + "AND ( " + geoLocationCause + " ) "
            + "AND (',' || allMarketIdList || ',') LIKE ('%' || " + (marketId == null ? "''" : "'," + marketId + ",'") + " || '%') "
            + topDoctorMarketQuery
            + (segmentsSize > 0 ? segmentQuery : "")
            + "ORDER BY name ASC";
    Logger.log(sql);
    return database.getDoctorDao().getListItemsByRawQuery(new SimpleSQLiteQuery(sql));
  }

  public LiveData<List<Doctor>> findAllSummaries() {
    return database.getDoctorDao().getAllSummaries();
  }

  public LiveData<List<DoctorListItem>> findByMarketIds(List<Long> marketIdList) {
    StringBuilder marketIdQuery = new StringBuilder();
    // A null or empty list adds no WHERE clause, so every doctor is returned. The list [4, 9]
    // gives WHERE doctor_markets.marketId IN (4,9).
    if(marketIdList != null && !marketIdList.isEmpty()) {
      marketIdQuery.append("WHERE doctor_markets.marketId IN (");
      for (int i = 0; i < marketIdList.size(); i++) {
        marketIdQuery.append(marketIdList.get(i));
        if(i < (marketIdList.size() - 1)) {
          marketIdQuery.append(",");
        }
      }
      marketIdQuery.append(") ");
    }
    String sql = "SELECT DISTINCT d.* FROM doctors d "
            + "LEFT JOIN doctor_markets ON d.id = doctor_markets.doctorId "
            + marketIdQuery
            + "ORDER BY name ASC";
    Logger.log(sql);
    return database.getDoctorDao().getListItemsByRawQuery(new SimpleSQLiteQuery(sql));
  }

  public LiveData<List<Doctor>> findByCriteria(Itinerary criteria) {
    // A null criteria is replaced by a fresh Itinerary so the getters below can be called.
    if(criteria == null) criteria = new Itinerary();
    // The values are read from the criteria as follows: getCount gives the category id, getEnabled
    // the approval flag, getActive the top-doctor flag, and the contact's parent id the market id.
    Long categoryId = criteria.getCount();
    Boolean isApproved = criteria.getEnabled();
    Boolean isTopDoctor = criteria.getActive();
    Long marketId = null;
    if(criteria.getContact() != null) {
      marketId = criteria.getContact().getParentId();
    }
    List<AddressRecord> segments = criteria.getOptions();

    StringBuilder sql = new StringBuilder();
    // 1 = 1 lets every optional condition below start with AND.
    sql.append("SELECT * FROM doctors WHERE 1 = 1 ");
    if(categoryId != null) {
      sql.append("AND categoryId = ");
      sql.append(categoryId).append(" ");
    }
    if (isApproved != null) {
      // Unlike findFiltered, false here keeps rows whose isApproved is NULL rather than isApproved
      // = 0.
      sql.append(isApproved ? "AND isApproved = 1 " : "AND isApproved IS NULL ");
    }

    if (marketId != null) {
      // marketId 7 yields LIKE ('%,' || 7 || ',%'), which SQLite evaluates as '%,7,%'.
      sql.append("AND (',' || allMarketIdList || ',') LIKE ('%,' || ").append(marketId).append(" || ',%') ");
    }

    if(isTopDoctor != null && isTopDoctor) {
      sql.append("AND topDoctor = 1 ");
    }

    if(segments != null && !segments.isEmpty()) {
      // Remembers where the segment clause began so it can be cut away if no entry is usable.
      int segmentStart = sql.length();
      sql.append("AND id IN (");
      sql.append("SELECT doctorId FROM doctor_sub_segments WHERE ");
      int totalValidSegments = 0;
      for (AddressRecord segment : segments) {
        if(segment == null || segment.getId() == null) continue;
        if(totalValidSegments > 0) {
          sql.append("OR ");
        }
        // Any one matching segment and sub-segment pair admits a doctor, unlike findFiltered,
        // which needs as many matches as chosen entries. The isDeleted flag is not consulted here.
        sql.append("(segmentId = ").append(segment.getSegmentId()).append(" AND subSegmentId = ").append(segment.getId()).append(") ");
        totalValidSegments++;
      }
      if(totalValidSegments > 0) {
        sql.append(")");
      } else {
        // Truncating removes the open AND id IN (SELECT ... WHERE text, which would otherwise
        // leave the SQL unfinished.
        sql.setLength(segmentStart);
      }
    }
    sql.append("ORDER BY name ASC");
    Logger.log(sql.toString());
    return database.getDoctorDao().getByRawQuery(new SimpleSQLiteQuery(sql.toString()));
  }

  public LiveData<List<Doctor>> findByName(String name) {
    return database.getDoctorDao().getByName(name);
  }

  public LiveData<Doctor> findByCode(String code) {
    return database.getDoctorDao().getByCode(code);
  }

  public LiveData<Integer> countDoctors() {
    return database.getDoctorDao().count();
  }

  /**
   * Inserts the DTOs one by one on an io thread, then passes the same list to the four related
   * repositories. Those calls are made right away and do not wait for the insert.
   */
  @SuppressLint("CheckResult")
  public void saveAllDoctors(final List<DoctorDTO> list) {
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertDoctorDtos(list, db));
    DoctorVisitRepository.getInstance(database).saveDoctors(list);
    DoctorRepository.getInstance(database).replaceAll(list);
    DoctorRepository4.getInstance(database).saveDoctors(list);
    DoctorRepository2.getInstance(database).saveDoctors(list);
  }

  /**
   * Save doctorInfo to db tables
   */
  @SuppressLint("CheckResult")
  public void saveDoctorInfos(final List<DoctorInfoDto> list) {
    // All five mappings run on the calling thread before anything is scheduled. Only the Doctor
    // rows are written here. Brands go to DoctorVisitRepository, attributes to DoctorRepository,
    // sub-segment entities to DoctorRepository4, and chambers to
    // DoctorRepository2.saveDoctorEntities.
    final List<Doctor> doctors = DoctorMapper2.toDoctorRecordsFromInfo(list);
    final List<DoctorProductBrand> doctorProductBrands =
        DoctorBrandMapper.fromDoctorInfosBrands(list);
    final List<CatalogRecord> chambers = ChamberMapper.toChambersFromInfos(list);
    final List<AttributeItem> attributeItems = AttributeMapper.fromDoctorInfos(list);
    final List<DoctorEntity> doctorEntities =
        DoctorMapper3.fromDoctorInfosSubSegments(list);

    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(doctors, db));
    DoctorVisitRepository.getInstance(database).saveDoctorVisits(doctorProductBrands);
    DoctorRepository .getInstance(database).saveAll(attributeItems);
    DoctorRepository4.getInstance(database).saveDoctorEntities(doctorEntities);
    DoctorRepository2.getInstance(database).saveDoctorEntities(chambers);
  }

  public LiveData<Integer> countAllDoctors() {
    return database.getDoctorDao().countAll();
  }

  @SuppressLint("CheckResult")
  public void saveDoctor(final DoctorDTO doctor) {
    // A null doctor is skipped entirely. Otherwise the row is inserted by id on an io thread, and
    // each related repository is updated with the same id and DTO.
    if (doctor != null) {
      Observable.just(database)
          .subscribeOn(Schedulers.io())
          .subscribe(db -> insertDoctor(doctor, db));
      DoctorVisitRepository.getInstance(database).updateDoctor(doctor.getId(), doctor);
      DoctorRepository.getInstance(database).update(doctor.getId(), doctor);
      DoctorRepository4.getInstance(database).updateDoctorWithId(doctor.getId(), doctor);
      DoctorRepository2.getInstance(database).updateDoctor(doctor.getId(), doctor);
    }
  }

  /**
   * Each element goes through saveDoctor, so null elements are skipped and every doctor gets its
   * own background subscription. A null or empty list does nothing.
   */
  public void saveDoctors(final List<DoctorDTO> doctorList) {
    if (CollectionUtils.isNotEmpty(doctorList)) {
      for (DoctorDTO doctor : doctorList) saveDoctor(doctor);
    }
  }

  @SuppressLint("CheckResult")
  public void updateDoctorMarket(final Long doctorId,final Long marketId,final String marketValue) {
    // A null doctorId schedules nothing. marketId and marketValue are passed to updateMarket as
    // given.
    if(doctorId != null) {
      Observable.just(database)
              .subscribeOn(Schedulers.io())
              .subscribe(db -> applyDoctorMarket(doctorId,marketId,marketValue,db));
    }
  }
}
