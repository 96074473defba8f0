/*
 * Exposes one site record as LiveData, looked up by id through the SiteRepository2 singleton. The
 * nested factory supplies the application and the id, which the default provider cannot pass to
 * this constructor.
 */
package com.dalveno.generic.ui.site;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ProfileRecord;

import com.dalveno.generic.DalveNoApplication;

import app.repository.SiteRepository2;

public class SiteViewModel extends AndroidViewModel {
  private LiveData<ProfileRecord> site;

  public SiteViewModel(Application application, Long id) {
    super(application);
    // The application must be a DalveNoApplication, or this cast throws ClassCastException.
    DalveNoApplication dalveNoApplication = (DalveNoApplication) application;
    SiteRepository2 repository =
        SiteRepository2.getInstance(dalveNoApplication.getDatabase());
    // The lookup runs once, at construction, for the id given to the factory.
    site = repository.findById(id);
  }

  public LiveData<ProfileRecord> getSite() {
    return site;
  }

  /** Factory to create view model. */
  public static class SiteViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application application;
    private Long id;

    public SiteViewModelFactory(Application application, Long id) {
      this.application = application;
      this.id = id;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // modelClass is ignored and every request builds a SiteViewModel, so the unchecked cast
      // relies on callers asking for that class.
      return (T) new SiteViewModel(application, id);
    }
  }
}
