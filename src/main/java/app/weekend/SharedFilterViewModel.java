/*
 * Holds the filter that a filter dialog hands back to the screen that opened it, plus applied and
 * cancelled flags that screen can observe. The filter is a plain field, not LiveData, so a reader
 * fetches it with getFilter once the applied flag fires.
 */
package app.weekend;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model2.Slot;

public class SharedFilterViewModel extends ViewModel {
  private Slot filter;
  private final MutableLiveData<Boolean> appliedFlag = new MutableLiveData<>();
  private final MutableLiveData<Boolean> cancelledFlag = new MutableLiveData<>();

  public LiveData<Boolean> getCancelled() {
    return this.cancelledFlag;
  }

  public LiveData<Boolean> getApplied() {
    return appliedFlag;
  }

  public Slot getFilter() {
    return filter;
  }

  public void setCancelled(Boolean selected) {
    this.cancelledFlag.postValue(selected);
  }

  public void setApplied(Boolean selected) {
    this.appliedFlag.postValue(selected);
  }

  public void setFilter(Slot filter) {
    this.filter = filter;
  }
}
