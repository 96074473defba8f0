/*
 * Holds UI state for an order action screen: a loading flag and a success flag published as
 * LiveData, and the currently selected Window2 item.
 */
package app.order2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model2.Window2;

public class OrderActionViewModel extends ViewModel {
  /**
   * Both flags are set with postValue, so the setters work from any thread; observers get the
   * value on the main thread, and only the last of several quick posts is delivered.
   */
  private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
  private MutableLiveData<Boolean> successState = new MutableLiveData<>();
    /**
     * A plain field, not observable; a change is seen only by the next getSelectedItem call.
     */
    private Window2 selectedItem;

  public LiveData<Boolean> getSuccessState() {
    return successState;
  }

  public LiveData<Boolean> getLoadingState() {
    return loadingState;
  }

  public Window2 getSelectedItem() {
    return selectedItem;
  }

  public void setSuccessState(Boolean successState) {
    this.successState.postValue(successState);
  }

  public void setLoadingState(Boolean loadingstate) {
    this.loadingState.postValue(loadingstate);
  }

  public void setSelectedItem(Window2 selectedItem) {
    this.selectedItem = selectedItem;
  }
}
