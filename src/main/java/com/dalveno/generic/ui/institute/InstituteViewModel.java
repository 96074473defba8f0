/*
 * Holds one institute record, looked up by id in InstituteSyncRepository once at construction and
 * exposed as LiveData. Two permission flags are read from FeatureAccess at the same time. The
 * nested factory carries the application and id into the constructor, which the default factory
 * cannot do.
 */
package com.dalveno.generic.ui.institute;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.OrderRecord;

import com.dalveno.generic.DalveNoApplication;

import app.util.FeatureAccess;

import app.repository.InstituteSyncRepository;

import enums.Permission;

public class InstituteViewModel extends AndroidViewModel {

    private LiveData<OrderRecord> institute;
    private boolean canEdit;
    private boolean canUpdateImageAndLocation;

    /**
     * The application must be the app's DalveNoApplication, since the database comes from it. The
     * id is fixed for the model's lifetime.
     */
    public InstituteViewModel(@NonNull Application application, long instituteId) {
        super(application);
        InstituteSyncRepository repository =
                InstituteSyncRepository.getInstance(((DalveNoApplication) application).getDatabase());
        institute = repository.getInstitute(instituteId);
        loadPermissions(application.getApplicationContext());
    }


    /**
     * Both flags are read once here and stay fixed while the model lives.
     */
    private void loadPermissions(Context context) {
        canEdit = FeatureAccess.isEnabled(context, Permission.EDIT_INSTITUTE);
        canUpdateImageAndLocation = FeatureAccess.isEnabled(context, Permission.UPDATE_INSTITUTE_IMAGE_AND_LOCATION);
    }

    public LiveData<OrderRecord> getInstitute() {
        return institute;
    }

    public static class InstituteViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private long instituteId;

        public InstituteViewModelFactory(Application application, long instituteId) {
            this.application = application;
            this.instituteId = instituteId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new InstituteViewModel(application, instituteId);
        }
    }
}
