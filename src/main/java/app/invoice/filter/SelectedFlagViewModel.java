package app.invoice.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

/**
 * Exposes the flag read-only as LiveData. Writes go only through setFlag.
 */
public class SelectedFlagViewModel extends ViewModel {

  private final r_2<Boolean> flag = new r_2<>();

  public LiveData<Boolean> getFlag() {
    return flag;
  }

  public void setFlag(Boolean value) {
    flag.l(value);
  }
}
