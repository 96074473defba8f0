/*
 * Exposes, for one doctor given by typeId, LiveData from four repositories that read the
 * application database, plus two flags computed once from permissions and settings. Each LiveData
 * is fetched in the constructor, so the queries are set up when the model is created and the
 * fragments observing it only read them. DoctorViewModelFactory exists so that typeId can be
 * passed in, since the default factory can only call a no-argument constructor.
 */
package com.dalveno.generic.ui.doctor;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import app.distribution.DoctorProductBrand;
import enums.Permission;
import constant.SettingKey;
import app.repository.DoctorRepository;
import app.repository.DoctorRepository2;
import app.repository.DoctorRepository3;
import app.repository.DoctorVisitRepository;
import app.util.FeatureAccess;
import app.util.SettingsHelper;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import java.util.List;

/**
 * Doctor View Model
 */
public class DoctorViewModel extends AndroidViewModel {

    //region Private Variables
    private boolean canEdit;
    /**
     * Read once at construction, so a later change to the setting shows only in a newly created
     * model.
     */
    private boolean hideCategory;
    private LiveData<Doctor> doctor;
    private LiveData<List<DoctorProductBrand>> categoryList;
    private LiveData<List<AttributeItem>> chamberList;
    /**
     * The key for every query in the constructor; it cannot change after construction.
     */
    private long typeId;
    private LiveData<List<CatalogRecord>> visitList;
    private LiveData<Integer> totalCount;


    /**
     * Every LiveData is built once here, keyed by typeId, and the getters return these same
     * instances. The application must be DalveNoApplication.
     */
    public DoctorViewModel(@NonNull Application application, long typeId) {
        super(application);
        this.typeId = typeId;
        // The database is used here only to obtain repositories, and is not kept as a field.
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        loadPermissions(application.getApplicationContext());
        loadHideCategoryFlag(application.getApplicationContext());
        DoctorRepository3 doctorRepository = DoctorRepository3.getInstance(database);
        doctor = doctorRepository.findById(typeId);
        DoctorVisitRepository doctorVisitRepository = DoctorVisitRepository.getInstance(database);
        categoryList = doctorVisitRepository.getDoctorVisitsByDoctor(typeId);
        DoctorRepository chamberRepository = DoctorRepository.getInstance(database);
        chamberList = chamberRepository.observeFirst(typeId);


        DoctorRepository2 repository = DoctorRepository2.getInstance(database);
        visitList = repository.getDoctors(typeId);
        totalCount = repository.getDoctorCount(typeId);
    }

    private void loadHideCategoryFlag(Context appContext) {
        hideCategory = SettingsHelper.getBooleanSetting(appContext,
                SettingKey.HIDE_CATEGORY_FROM_DOCTOR);
    }

    private void loadPermissions(Context appContext) {
        boolean canCreateChamber = FeatureAccess.isEnabled(appContext,
                Permission.CREATE_CHAMBER);
        boolean canEditDoctor = FeatureAccess.isEnabled(appContext,
                Permission.EDIT_DOCTOR);
        // Either permission is enough: with CREATE_CHAMBER granted and EDIT_DOCTOR denied, canEdit
        // is still true.
        canEdit = canCreateChamber || canEditDoctor;
    }

    //endregion

    //region Public Methods

    public LiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public LiveData<List<CatalogRecord>> getVisits() {
        return visitList;
    }

    public LiveData<Doctor> getDoctor() {
        return doctor;
    }

    public LiveData<List<AttributeItem>> getChambers() {
        return chamberList;
    }

    public LiveData<List<DoctorProductBrand>> getCategories() {
        return categoryList;
    }

    //Getters

    public long getTypeId() {
        return typeId;
    }

    public boolean canEdit() {
        return canEdit;
    }

    public boolean isHideCategory() {
        return hideCategory;
    }

    //endregion

    //region DoctorViewModelFactory

    /**
     * Doctor ViewModel Factory
     */
    public static class DoctorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        /**
         * Passed unchanged to each DoctorViewModel the factory creates.
         */
        private long typeId;

        public DoctorViewModelFactory(Application application, long typeId) {
            this.application = application;
            this.typeId = typeId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted; every call builds a new DoctorViewModel with the stored
            // application and typeId and casts it to T.
            return (T) new DoctorViewModel(application, typeId);
        }
    }

    //endregion
}
