/*
 * Keeps a paged list of claims and its summary stat for observers. applyResponse merges each
 * response's content onto the previously posted list and posts its stat. latestClaims mirrors the
 * last posted list because postValue delivers later, on the main thread.
 */
package app.expense.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.dto.LanteRixListStat;
import com.dalveno.generic.response.LanteRixListResponseData;

import app.util2.CollectionUtils;

import java.util.List;

public class LanteRixViewModel2 extends ViewModel {

  private int pageNumber = 0;

  private final MutableLiveData<List<LanteRixDTO>> claims;
  private final MutableLiveData<LanteRixListStat> stat;

  /**
   * The list last handed to postClaims, set before the asynchronous post so a merge that follows
   * right away builds on it.
   */
  private List<LanteRixDTO> latestClaims;

  public LanteRixViewModel2() {
    this.claims = new MutableLiveData<>();
    this.stat = new MutableLiveData<>();
  }

  /**
   * Shares the instance monitor with postClaims, so the read of latestClaims and the post that
   * replaces it cannot interleave with another append.
   */
  public synchronized void addClaims(List<LanteRixDTO> claims) {
    postClaims(CollectionUtils.merge(latestClaims, claims));
  }

  public LiveData<List<LanteRixDTO>> getClaims() {
    return this.claims;
  }

  public LiveData<LanteRixListStat> getStat() {
    return this.stat;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public void clear() {
    // Posting null resets latestClaims too, so the next addClaims merges onto null.
    postClaims(null);
    postStat(null);
  }

  public void applyResponse(LanteRixListResponseData data) {
    // A null response posts nothing and leaves both list and stat as they were.
    if (data == null) {
      return;
    }
    addClaims(data.getContent());
    postStat(data.getStat());
  }

  public synchronized void postClaims(List<LanteRixDTO> claims) {
    this.latestClaims = claims;
    this.claims.postValue(claims);
  }

  public void postStat(LanteRixListStat stat) {
    this.stat.postValue(stat);
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }
}
