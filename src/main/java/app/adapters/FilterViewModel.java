/*
 * Holds the current filter selection, a product id, a doctor id and a tab index, across
 * configuration changes. Both ids start as null and the tab index starts at 0. The getters and
 * setters only read and write these fields, with no checks.
 */
package app.adapters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class FilterViewModel extends AndroidViewModel {
  private Long selectedProductId;
  private Long selectedDoctorId;
  private int selectedTabIndex;

  public FilterViewModel(Application application) {
    super(application);
    this.selectedTabIndex = 0;
  }

  public Long getSelectedProductId() {
    return selectedProductId;
  }

  public int getSelectedTabIndex() {
    return selectedTabIndex;
  }

  public Long getSelectedDoctorId() {
    return selectedDoctorId;
  }

  public void setSelectedProductId(Long selectedProductId) {
    this.selectedProductId = selectedProductId;
  }

  public void setSelectedTabIndex(int selectedTabIndex) {
    this.selectedTabIndex = selectedTabIndex;
  }

  public void setSelectedDoctorId(Long selectedDoctorId) {
    this.selectedDoctorId = selectedDoctorId;
  }
}
