package app.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.r_2;

/**
 * Shares one loading flag that screens observe through getLoading and change through setLoading.
 */
public class LoadingViewModel extends AndroidViewModel {

  private r_2<Boolean> loading = new r_2<>();

  public LoadingViewModel(Application application) {
    super(application);
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  public void setLoading(Boolean value) {
    this.loading.l(value);
  }
}
