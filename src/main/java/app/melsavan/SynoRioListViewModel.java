/*
 * Keeps a paged list of items plus a selected id and page number for a list screen. appendItems
 * merges new items onto the last posted list; latestItems mirrors that list because postValue
 * delivers later, on the main thread.
 */
package app.melsavan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.SynoRioDTO;

import app.util2.CollectionUtils;

import java.util.List;

public class SynoRioListViewModel extends ViewModel {

  private Long selectedId;
  private int pageNumber = 0;
  private final MutableLiveData<List<SynoRioDTO>> items;
  /**
   * Set before the asynchronous post, so an append right after builds on it.
   */
  private List<SynoRioDTO> latestItems;

  public SynoRioListViewModel() {
    this.items = new MutableLiveData<>();
  }

  /**
   * Shares the instance monitor with postItems, so merge and post do not interleave with another
   * append.
   */
  public synchronized void appendItems(List<SynoRioDTO> items) {
    postItems(CollectionUtils.merge(latestItems, items));
  }

  public Long getSelectedId() {
    return selectedId;
  }

  public LiveData<List<SynoRioDTO>> getItems() {
    return this.items;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void clear() {
    // Resets latestItems too, so later appends start from null.
    postItems(null);
  }

  public void setSelectedId(Long selectedId) {
    this.selectedId = selectedId;
  }

  public synchronized void postItems(List<SynoRioDTO> items) {
    this.latestItems = items;
    this.items.postValue(items);
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }
}
