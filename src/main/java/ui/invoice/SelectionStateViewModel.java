/*
 * Keeps list screen state across configuration changes: loading and empty flags as observable
 * LiveData, and the chosen Plan as a plain field.
 */
package ui.invoice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.Plan;

public class SelectionStateViewModel extends ViewModel {
  private MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private MutableLiveData<Boolean> empty = new MutableLiveData<>();
  private Plan selection;

  public LiveData<Boolean> getEmpty() {
    return empty;
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  /**
   * Not observable; returns whatever setSelection last stored, null before any call.
   */
  public Plan getSelection() {
    return selection;
  }

  /**
   * postValue lets background work set the flag; observers see it on the main thread.
   */
  public void setEmpty(Boolean isEmpty) {
    this.empty.postValue(isEmpty);
  }

  public void setLoading(Boolean isLoading) {
    this.loading.postValue(isLoading);
  }

  public void setSelection(Plan scheduleDto) {
    this.selection = scheduleDto;
  }
}
