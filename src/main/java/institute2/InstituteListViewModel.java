/*
 * Exposes the institute list as LiveData from the sync repository. It is obtained once when the
 * view model is created, so every observer shares it across configuration changes. It requires the
 * Application to be a DalveNoApplication.
 */
package institute2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.distribution.OrderRecord;

import com.dalveno.generic.DalveNoApplication;

import app.repository.InstituteSyncRepository;

import java.util.List;

public class InstituteListViewModel extends AndroidViewModel {

    private LiveData<List<OrderRecord>> institutes;

    public InstituteListViewModel(@NonNull Application application) {
        super(application);
        this.institutes = InstituteSyncRepository.getInstance(((DalveNoApplication) application).getDatabase()).getInstitutes();
    }

    public LiveData<List<OrderRecord>> getInstitutes() {
        return institutes;
    }
}
