/*
 * Holds an offer record list published through LiveData, plus a selected id, a selected name and a
 * boolean flag. addItems accumulates lists from any thread by merging into the last posted list.
 * The flag is kept both as a plain field and as a separate LiveData, and setting one does not
 * update the other.
 */
package app.order3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util2.CollectionUtils;

import java.util.List;

import app.model3.OfferRecord;

public class ProductSelectionViewModel extends ViewModel {
  private MutableLiveData<List<OfferRecord>> itemsLiveData;
  private String selectedId;
  private String selectedName;
  private List<OfferRecord> items;
  private boolean flag;
  private MutableLiveData<Boolean> flagLiveData;
  /**
   * Tracked separately because postValue delivers later, so getValue may not yet show an earlier
   * post. Merging with this field keeps back-to-back adds from losing items.
   */
  private List<OfferRecord> latestPostedItems;

  public ProductSelectionViewModel() {
    super();
    this.itemsLiveData = new MutableLiveData<>();
    this.flagLiveData = new MutableLiveData<>();
  }

  private void postItems(List<OfferRecord> items) {
    this.latestPostedItems = items;
    this.itemsLiveData.postValue(items);
  }

  /**
   * Merges with the most recently posted list, which is null before the first post, and publishes the result.
   */
  public synchronized void addItems(List<OfferRecord> items) {
    List<OfferRecord> list = this.latestPostedItems;
    List<OfferRecord> newItemsTotal = CollectionUtils.merge(list, items);
    this.postItems(newItemsTotal);
  }

  public LiveData<Boolean> getFlagLiveData() {
    return this.flagLiveData;
  }

  public String getSelectedId() {
    return this.selectedId;
  }

  public List<OfferRecord> getItems() {
    return this.items;
  }

  public LiveData<List<OfferRecord>> getItemsLiveData() {
    return this.itemsLiveData;
  }

  public String getSelectedName() {
    return this.selectedName;
  }

  public boolean isFlag() {
    return this.flag;
  }

  /**
   * Empties the current list in place without posting, so observers are not notified.
   */
  public void clearItems() {
    if (this.itemsLiveData.getValue() != null) {
      this.itemsLiveData.getValue().clear();
    }
  }

  public void setFlag(Boolean flag) {
    this.flag = flag;
  }

  public void postFlag(Boolean flag) {
    this.flagLiveData.postValue(flag);
  }

  public void setSelectedId(String selectedId) {
    this.selectedId = selectedId;
  }

  public void setItems(List<OfferRecord> items) {
    this.items = items;
  }

  public void setSelectedName(String selectedName) {
    this.selectedName = selectedName;
  }
}
