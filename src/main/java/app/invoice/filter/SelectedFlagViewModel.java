/*
 * Holds one Boolean flag as LiveData. setFlag uses postValue, so it can be called off the main
 * thread and delivers the value later.
 */
package app.invoice.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class SelectedFlagViewModel extends ViewModel {

  private final MutableLiveData<Boolean> flag = new MutableLiveData<>();

  public LiveData<Boolean> getFlag() {
    return flag;
  }

  public void setFlag(Boolean value) {
    flag.postValue(value);
  }
}
