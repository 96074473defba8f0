package app.order2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.model2.Window2;

/**
 * Screen state shared by order actions. selectedItem is a plain field, not observable, so nothing
 * is told when it changes.
 */
public class OrderActionViewModel extends ViewModel {
  private r_2<Boolean> loadingState = new r_2<>();
  private r_2<Boolean> successState = new r_2<>();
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
    this.successState.l(successState);
  }

  public void setLoadingState(Boolean loadingstate) {
    this.loadingState.l(loadingstate);
  }

  /**
   * Kept for the life of this view model, until it is replaced or set to null.
   */
  public void setSelectedItem(Window2 selectedItem) {
    this.selectedItem = selectedItem;
  }
}
