/*
 * Holds a loading flag as LiveData, which has no value until first set.
 */
package app.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LoadingViewModel extends AndroidViewModel {

  private MutableLiveData<Boolean> loading = new MutableLiveData<>();

  public LoadingViewModel(Application application) {
    super(application);
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  /**
   * postValue allows calls from background threads; observers receive the value later on the main
   * thread.
   */
  public void setLoading(Boolean value) {
    this.loading.postValue(value);
  }
}
