package com.dalveno.generic.ui.syvaNor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.UserAccount;

import com.dalveno.generic.DalveNoApplication;

import app.repository.UserRepository;

/**
 * Holds one field-force user's account as LiveData. It is looked up by id once, when the model is
 * built.
 */
public class SyvaNorViewModel extends AndroidViewModel {

  private Long syvaNorId;
  private LiveData<UserAccount> details;

  public SyvaNorViewModel(@NonNull Application application, Long syvaNorId) {
    super(application);
    this.syvaNorId = syvaNorId;
    UserRepository userRepository =
        UserRepository.getInstance(((DalveNoApplication) application).getDatabase());
    // The query is bound to this id for the model's lifetime. syvaNorId is never reassigned, so
    // another user needs a new model.
    details = userRepository.findById(syvaNorId);
  }

  public Long getSyvaNorId() {
    return syvaNorId;
  }

  public LiveData<UserAccount> getDetails() {
    return details;
  }

  /**
   * The model needs an id, which the default no-argument factory cannot supply.
   */
  public static class SyvaNorViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application application;
    private Long syvaNorId;

    public SyvaNorViewModelFactory(Application application, Long syvaNorId) {
      this.application = application;
      this.syvaNorId = syvaNorId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // Always builds a SyvaNorViewModel whatever modelClass asks for, so use this factory only
      // for that class.
      return (T) new SyvaNorViewModel(application, syvaNorId);
    }
  }
}
