/*
 * Holds filter state shared across screens at activity scope; SynoRioFilterDialogFragment writes
 * the chosen criteria and a dismiss request here on Apply. selectedFilter is a plain field read at
 * once, while loading and dismissRequest are posted through postValue, so any thread may set them.
 */
package app.melsavan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.FilterCriteria;

public class FilterStateViewModel extends ViewModel {

  private final MutableLiveData<Boolean> dismissRequest = new MutableLiveData<>();
  /**
   * Holds the criteria object handed over on Apply, not a copy made here.
   */
  private FilterCriteria selectedFilter;
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  public LiveData<Boolean> getDismissRequest() {
    return dismissRequest;
  }

  public FilterCriteria getSelectedFilter() {
    return selectedFilter;
  }

  public void setLoading(Boolean loading) {
    this.loading.postValue(loading);
  }

  public void requestDismiss(Boolean dismissRequest) {
    this.dismissRequest.postValue(dismissRequest);
  }

  public void setSelectedFilter(FilterCriteria selectedFilter) {
    this.selectedFilter = selectedFilter;
  }
}
