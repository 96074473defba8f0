/*
 * Supplies chemist lists and counts to the UI as LiveData. The approved and pending statuses run a
 * local repository search, whose results flow through chemistsLiveData. The waiting-for-approval
 * status instead pages records from the server with a ChemistListTask, storing each page in the
 * repository and posting it to remoteChemists. The counts and the total-chemists setting are
 * LiveData taken from the repositories once, when the view model is built.
 */
package app.listing;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.AddressRecord;
import app.distribution.LabelEntry;
import app.distribution.ListingRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.response.ChemistListResponseData;

import app.mapper.ChemistMapper;

import java.util.List;

import app.repository.ChemistRepository;
import app.repository.ConfigRepository;

import app.network.ErrorResult;
import app.network.Result;

import app.model2.AppSession;

import enums.ApprovalStatus;

import app.chemist3.ChemistListTask;

import app.util2.CollectionUtils;

public class ChemistViewModel extends AndroidViewModel {

  private ChemistRepository repository;
  private ChemistListTask syncTask;
  /**
   * Only stored and returned here; the sync task's page size of 100 is set separately in
   * startSync.
   */
  private int pageSize = 0;
  /**
   * One stable LiveData for observers; loadChemists swaps which repository query feeds it.
   */
  private MediatorLiveData<List<ListingRecord>> chemistsLiveData =
    new MediatorLiveData<>();
  private LiveData<Integer> totalChemistCount;
  private LiveData<Integer> pendingChemistCount;
  private LiveData<LabelEntry> totalChemistSetting;
  private MutableLiveData<List<ListingRecord>> remoteChemists =
    new MutableLiveData<>();
  private LiveData<List<ListingRecord>> currentSearchSource;

  public ChemistViewModel(Application application) {
    super(application);
    // Starts with a null value, so observers get an emission before any search runs.
    chemistsLiveData.setValue(null);
    final AppDatabase database = ((DalveNoApplication) getApplication())
      .getDatabase();
    this.repository = ChemistRepository.getInstance(database);
    this.totalChemistCount = this.repository.getTotalCount();
    ConfigRepository configRepository = ConfigRepository.getInstance(database);
    this.totalChemistSetting =
      configRepository.observeOne("SHARED_PREF_TOTAL_CHEMIST_KEY");
    this.pendingChemistCount = this.repository.getCount();
  }

  private void startSync(final Context context, final AppSession filterOption) {
    final ChemistViewModel viewModel = this;
    // The callback sends each server page to onSyncResponse; every call builds a new task that
    // replaces the earlier one.
    this.syncTask = new ChemistListTask(context, response -> viewModel.onSyncResponse(response));
    this.syncTask.setFilter(filterOption);
    // The page is set to -1, and refreshSync advances it with nextPage before loading, so the
    // first load goes through the same step as every later one.
    this.syncTask.setPage(-1);
    this.syncTask.setPageSize(100);
    refreshSync();
  }

  private void onSyncResponse(Result response) {
    try {
      // An ErrorResult is thrown into the catch below, which only prints the trace, so an error
      // ends the paging without touching the repository or remoteChemists.
      if (response.getData() instanceof ErrorResult) {
        throw new Exception();
      } else {
        ChemistListResponseData data = (ChemistListResponseData) response.getData();
        if (data != null) {
          List<ChemistDTO> content = data.getContent();
          // Each page is stored locally before it is posted; postValue allows this callback to run
          // off the main thread, and remoteChemists holds only the latest page, not all pages so
          // far.
          this.repository.updateAll(content);
          remoteChemists.postValue(ChemistMapper.toModelList(content));
          // Another page is requested while isFalse holds for getLast; null data stops the paging.
          if (CollectionUtils.isFalse(data.getLast())) refreshSync();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadChemists(
    final Boolean approved,
    final Long groupId,
    final Long regionId,
    final List<AddressRecord> addressList) {
    final LiveData<List<ListingRecord>> result =
        this.repository.search(approved, groupId, regionId, addressList);
    // Removing the previous source stops an older query from overwriting the current results, so
    // only the newest search stays attached.
    if (currentSearchSource != null) chemistsLiveData.removeSource(currentSearchSource);
    currentSearchSource = result;
    chemistsLiveData.addSource(result, chemistsLiveData::setValue);
  }

  private void refreshSync() {
    this.syncTask.nextPage();
    this.syncTask.loadNextPage();
  }

  public LiveData<List<ListingRecord>> getChemistsLiveData() {
    return chemistsLiveData;
  }

  public LiveData<Integer> getTotalChemistCount() {
    return totalChemistCount;
  }

  public LiveData<Integer> getPendingChemistCount() {
    return pendingChemistCount;
  }

  public LiveData<LabelEntry> getTotalChemistSetting() {
    return totalChemistSetting;
  }

  public int getPageSize() {
    return pageSize;
  }

  public LiveData<List<ListingRecord>> getRemoteChemists() {
    return remoteChemists;
  }

  public void loadByStatus(final Context context, final AppSession filterOption) {
    if (filterOption != null) {
      final String status = filterOption.getStatus();
      Long regionId = null;
      // The market's parent id serves as the region id; a missing market or chemist type leaves
      // that criterion null.
      if (filterOption.getMarket() != null) regionId = filterOption.getMarket().getParentId();
      Long groupId = null;
      if (filterOption.getChemistType() != null) groupId = filterOption.getChemistType().getId();

      // APPROVED searches with approved true, PENDING searches with approved null, and
      // WAITING_FOR_APPROVAL syncs from the server; any other status, or a null filterOption,
      // leaves the data unchanged.
      if (CollectionUtils.isEqual(
        status,
        ApprovalStatus.APPROVED.getName())) loadChemists(
        true,
        groupId,
        regionId,
        filterOption.getSegments());
      else if (CollectionUtils.isEqual(
        status,
        ApprovalStatus.PENDING.getName())) loadChemists(
        null,
        groupId,
        regionId,
        filterOption.getSegments());
      else if (CollectionUtils.isEqual(
        status,
        ApprovalStatus.WAITING_FOR_APPROVAL.getName())) startSync(context, filterOption);
    }
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }
}
