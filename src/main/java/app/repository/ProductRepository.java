/*
 * Reads product rows as CustomerProfile LiveData and saves products mapped by ProductMapper on an
 * RxJava io thread. Most read methods forward to a differently named DAO query, so the DAO call,
 * not the method name, decides which rows come back. The filter methods first reduce a
 * TorbeViaFlag list to brand ids with ProductBrandMapper, then query one product kind by those
 * ids.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.distribution.CustomerProfile;
import app.distribution.TorbeViaFlag;

import app.mapper.ProductBrandMapper;
import app.mapper.ProductMapper;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ProductDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

public class ProductRepository {

  private static ProductRepository instance;
  private final AppDatabase database;

  /**
   * Later calls return the first instance and ignore their database argument.
   */
  public static ProductRepository getInstance(AppDatabase database) {
    if (instance == null) {
      synchronized (ProductRepository.class) {
        if (instance == null) {
          instance = new ProductRepository(database);
        }
      }
    }
    return instance;
  }

  private ProductRepository(AppDatabase database) {
    this.database = database;
  }

  private static void insertAll(List<ProductDTO> list, AppDatabase database) {
    database.getProductDao().insertAll(ProductMapper.toProductList(list));
  }

  public LiveData<CustomerProfile> findById(Long id) {
    return database.getProductDao().getByIdLive(id);
  }

  /**
   * Returns the DAO's findAvailableForOrder result, not every product row.
   */
  public LiveData<List<CustomerProfile>> findAll() {
    return database.getProductDao().findAvailableForOrder();
  }

  /**
   * The next four methods map in order to the commercial, gift, journal and ppm DAO queries.
   */
  public LiveData<List<CustomerProfile>> findActive() {
    return database.getProductDao().findCommercial();
  }

  public LiveData<List<CustomerProfile>> findInactive() {
    return database.getProductDao().findGift();
  }

  public LiveData<List<CustomerProfile>> findPrimary() {
    return database.getProductDao().findJournal();
  }

  public LiveData<List<CustomerProfile>> findTop() {
    return database.getProductDao().findPpm();
  }

  /**
   * Backed by the sample query.
   */
  public LiveData<List<CustomerProfile>> findRecent() {
    return database.getProductDao().findSample();
  }

  /**
   * The four filter methods share one step, extracting brand ids. They then use the gift, journal,
   * ppm and sample brand queries respectively.
   */
  public LiveData<List<CustomerProfile>> findByFilterList(List<TorbeViaFlag> list) {
    final List<Long> brandIdList = ProductBrandMapper.extractBrandIds(list);
    return database.getProductDao().findGiftByBrandIds(brandIdList);
  }

  public LiveData<List<CustomerProfile>> findByFilterSet(List<TorbeViaFlag> list) {
    final List<Long> brandIdList = ProductBrandMapper.extractBrandIds(list);
    return database.getProductDao().findJournalByBrandIds(brandIdList);
  }

  public LiveData<List<CustomerProfile>> findByFilterPage(List<TorbeViaFlag> list) {
    final List<Long> brandIdList = ProductBrandMapper.extractBrandIds(list);
    return database.getProductDao().findPpmByBrandIds(brandIdList);
  }

  public LiveData<List<CustomerProfile>> findByFilterGroup(List<TorbeViaFlag> list) {
    final List<Long> brandIdList = ProductBrandMapper.extractBrandIds(list);
    return database.getProductDao().findSampleByBrandIds(brandIdList);
  }

  /**
   * The name argument is passed to the DAO's findByCode.
   */
  public LiveData<CustomerProfile> findByName(String name) {
    return database.getProductDao().findByCode(name);
  }

  /**
   * The parent id is used as a chemist id for the commercial products query.
   */
  public LiveData<List<CustomerProfile>> findByParentId(Long parentId) {
    return database.getProductDao().findCommercialByChemistId(parentId);
  }

  public LiveData<List<CustomerProfile>> findByIdList(List<Long> idList) {
    return database.getProductDao().findByIds(idList);
  }

  @SuppressLint("CheckResult")
  public void saveProducts(final List<ProductDTO> list) {
    // Returns at once; the mapping and insert run on the io thread.
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> insertAll(list, db));
  }
}
