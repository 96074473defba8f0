/*
 * Backs a detail screen with LiveData. Institutes, department records and active products are
 * repository streams fetched once in the constructor. Territory, department, detail and records
 * are holders that callers fill through the post methods. The employee is a MediatorLiveData that
 * loadEmployee points at one repository query at a time, and getHasEmployee and getHasTerritory
 * map the employee and territory to booleans.
 */
package app.melsavan;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.distribution.CustomerProfile;
import app.distribution.Doctor;
import app.distribution.NoteRecord;
import app.distribution.OrderRecord;
import app.model.SaleRecord;
import app.repository.DoctorRepository3;
import app.repository.InstituteDepartmentRepository;
import app.repository.InstituteSyncRepository;
import app.repository.ProductRepository;
import app.util.FeatureAccess;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

import app.enums.Department;
import enums.Permission;

public class SynoRioDetailViewModel extends AndroidViewModel {

  /**
   * Taken from the application, which must be a DalveNoApplication or the constructor throws
   * ClassCastException.
   */
  private AppDatabase database;

  private final MutableLiveData<NoteRecord> selectedDetail;
  private final MutableLiveData<List<Department>> departments;
  private final MutableLiveData<Department> selectedDepartment;
  private final ObservableField<String> searchTerms;
  private LiveData<List<OrderRecord>> filteredTerritories;
  private MutableLiveData<OrderRecord> territoryLiveData;
  /**
   * Its single current source is tracked in employeeSource so it can be swapped.
   */
  private androidx.lifecycle.MediatorLiveData<Doctor> employeeLiveData;
  private LiveData<Doctor> employeeSource;
  private LiveData<List<CustomerProfile>> rxRecords;
  /**
   * No source is added here, so only postRecords changes it.
   */
  private androidx.lifecycle.MediatorLiveData<List<SaleRecord>> records;

  private final LiveData<List<NoteRecord>> regions;

  private boolean canViewDepartment;

  public SynoRioDetailViewModel(Application application) {
    super(application);
    this.selectedDetail = new MutableLiveData<>();
    this.departments = new MutableLiveData<>();
    this.selectedDepartment = new MutableLiveData<>();
    this.searchTerms = new ObservableField<>();
    database = ((DalveNoApplication) application).getDatabase();

    // Read once, so a permission change while this model lives is not seen.
    loadPermissions(application.getApplicationContext());

    employeeLiveData = new androidx.lifecycle.MediatorLiveData<>();
    filteredTerritories = InstituteSyncRepository.getInstance(database).getInstitutes();
    territoryLiveData = new MutableLiveData<>();
    regions = InstituteDepartmentRepository.getInstance(database).observeAll();
    // Posted rather than set, so observers get the list on a later main-thread pass.
    postDepartments(Department.getAll());
    rxRecords = ProductRepository.getInstance(database).findActive();
    records = new androidx.lifecycle.MediatorLiveData<>();
  }

  private void loadPermissions(Context context) {
    this.canViewDepartment =
            FeatureAccess.isEnabled(context, Permission.VIEW_INSTITUTE_DEPARTMENT);
  }

  /**
   * True only when an employee exists and has an owner id.
   */
  private static Boolean hasEmployee(Doctor employee) {
    return employee != null && employee.getOwnerId() != null;
  }

  /**
   * True only when a territory exists and has an id.
   */
  private static Boolean hasTerritory(OrderRecord territory) {
    return territory != null && territory.getId() != null;
  }

  private void postDepartments(List<Department> departments) {
    this.departments.postValue(departments);
  }

  public void postTerritory(OrderRecord territory) {
    this.territoryLiveData.postValue(territory);
  }

  public void postDepartment(Department department) {
    this.selectedDepartment.postValue(department);
  }

  public void postDetail(NoteRecord detail) {
    this.selectedDetail.postValue(detail);
  }

  public void postRecords(List<SaleRecord> records) {
    this.records.postValue(records);
  }

  public void onIdChanged(Long doctorId) {
  }

  public LiveData<Doctor> getEmployee() {
    return employeeLiveData;
  }

  public LiveData<List<Department>> getDepartments() {
    return departments;
  }

  public LiveData<List<NoteRecord>> getRegions() {
    return regions;
  }

  public LiveData<List<OrderRecord>> getTerritories() {
    return filteredTerritories;
  }

  /**
   * Each call builds a new mapped LiveData over employeeLiveData.
   */
  public LiveData<Boolean> getHasEmployee() {
    return Transformations.map(employeeLiveData, SynoRioDetailViewModel::hasEmployee);
  }

  public LiveData<Boolean> getHasTerritory() {
    return Transformations.map(territoryLiveData, SynoRioDetailViewModel::hasTerritory);
  }

  public LiveData<List<CustomerProfile>> getRxRecords() {
    return rxRecords;
  }

  public ObservableField<String> getSearchTerms() {
    return searchTerms;
  }

  public LiveData<OrderRecord> getTerritory() {
    return territoryLiveData;
  }

  public LiveData<Department> getDepartment() {
    return selectedDepartment;
  }

  public LiveData<NoteRecord> getDetail() {
    return selectedDetail;
  }

  public LiveData<List<SaleRecord>> getRecords() {
    return records;
  }

  public boolean canViewDepartment() {
    return canViewDepartment;
  }

  /**
   * Detaches the previous query first, so an old employee cannot overwrite the new one. A null id
   * posts null asynchronously, while a query's results reach observers through setValue.
   */
  public void loadEmployee(Long employeeId) {
    if (employeeSource != null) {
      employeeLiveData.removeSource(employeeSource);
      employeeSource = null;
    }
    if (employeeId == null) {
      employeeLiveData.postValue(null);
    } else {
      DoctorRepository3 employeeRepository = DoctorRepository3.getInstance(database);
      employeeSource = employeeRepository.findById(employeeId);
      employeeLiveData.addSource(employeeSource, employeeLiveData::setValue);
    }
  }
}
