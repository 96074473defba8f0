package app.weekend;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.model2.Slot;

public class SharedFilterViewModel extends ViewModel {
  /**
   * Plain field, not observable; readers pick it up when the applied flag changes, and the dialog
   * writes it before setting that flag.
   */
  private Slot filter;
  private final r_2<Boolean> appliedFlag = new r_2<>();
  private final r_2<Boolean> cancelledFlag = new r_2<>();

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
    this.cancelledFlag.l(selected);
  }

  public void setApplied(Boolean selected) {
    this.appliedFlag.l(selected);
  }

  public void setFilter(Slot filter) {
    this.filter = filter;
  }
}
