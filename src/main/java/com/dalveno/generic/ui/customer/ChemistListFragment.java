/*
 * Shows a searchable list of chemist records and a progress bar comparing how many are stored or
 * pending against a configured total. onActivityCreated gets a fragment-scoped ChemistViewModel
 * and an activity-scoped StatusViewModel, seeds a status filter from the TYPE argument and runs
 * one initial loadByStatus. After that, LiveData observers push list changes into the adapter and
 * recompute the progress bar. Tapping the empty view clears four customer tables on an IO thread
 * and starts a ChemistListSyncer. The syncer reports back through onResult, which dismisses the
 * blocking dialog and shows any error. Two boolean flags in the shared StatusViewModel let other
 * components request a reload, and this fragment resets each flag after acting on it.
 */
package com.dalveno.generic.ui.customer;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ProgressListBinding;
import app.chemist2.ChemistFilterDialog;
import app.chemist2.ChemistListDialogFragment;
import app.chemist2.StatusViewModel;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.distribution.LabelEntry;
import app.distribution.ListingRecord;
import enums.ApprovalStatus;
import enums.Permission;
import app.listing.ChemistListAdapter;
import app.listing.ChemistViewModel;
import app.model2.AppSession;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.chemist3.ChemistListSyncer;
import app.util.FeatureAccess;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class ChemistListFragment extends Fragment implements ResultListener {

  private ChemistViewModel chemistViewModel;
  /**
   * Because it comes from the activity's ViewModelProvider, its session filter and flags are the
   * same instance for every fragment of that activity.
   */
  private StatusViewModel sharedViewModel; // Shared with Activity
  private ProgressListBinding binding;

  /**
   * Handed to the adapter only in onCreateView, so it must be set before the view is created to
   * reach the adapter.
   */
  private ChemistListDialogFragment.ChemistSelectListener listener;
  private Context context;
  private ChemistListAdapter adapter;
  protected ProgressDialog progressDialog;
  private AppDatabase database;
  /**
   * Set true at the end of the first onActivityCreated and never reset, so the default filter and
   * the initial load run once per fragment instance, not on every view rebuild.
   */
  private boolean isInitialized = false;
  /**
   * A value of 1 hides the add action in onPrepareOptionsMenu.
   */
  private int viewMode = 0;

  private void onSyncClick(View view) {
    reload();
  }

  /**
   * Applies the observed list only when the session status differs from WAITING_FOR_APPROVAL. The
   * list from onChemistListChanged is applied in every mode, so in waiting mode it is the only one
   * that reaches the adapter.
   */
  private void updateList(List<ListingRecord> items) {
    String currentStatus = "";
    if (sharedViewModel.getSession() != null) {
      currentStatus = sharedViewModel.getSession().getStatus();
    }
    boolean approved =
        !CollectionUtils.isEqual(currentStatus, ApprovalStatus.WAITING_FOR_APPROVAL.getName());
    if ((items == null) || (adapter == null) || (!approved)) return;
    adapter.setChemistList(items);
  }

  /**
   * A true value makes this reload with the current session filter. It then sets the flag back to
   * false so the next true is a fresh request; the false that this triggers does nothing.
   */
  private void onSyncFlagChanged(Boolean isSyncing) {
    if (isSyncing) {
      chemistViewModel.loadByStatus(context, sharedViewModel.getSession());
      sharedViewModel.setLoadingState(false);
    }
  }

  /**
   * Same request-then-reset pattern as onSyncFlagChanged, but driven by the shared
   * progress-visible flag.
   */
  private void onRetryFlagChanged(Boolean isVisible) {
    if (isVisible) {
      chemistViewModel.loadByStatus(context, sharedViewModel.getSession());
      sharedViewModel.setProgressVisible(false);
    }
  }

  private static void onCurrentSettingChanged(LabelEntry setting) {
  }

  private void onProgressChanged(Integer pendingCount) {
    updateProgress(pendingCount);
  }

  private void onChemistListChanged(List<ListingRecord> items) {
    if (items == null || adapter == null) return;
    adapter.setChemistList(items);
  }

  private void navigateToAddChemist() {
    Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_chemist_manage);
  }

  /**
   * The TYPE value is read twice: readTypeArgument stores it as the view model's page size, and
   * onCreateView passes it to the adapter.
   */
  public static ChemistListFragment newInstance(int type) {
    ChemistListFragment fragment = new ChemistListFragment();
    Bundle args = new Bundle();
    args.putInt("TYPE", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Called from resetLocalData on the IO thread; the syncer receives this fragment as its
   * ResultListener, so completion arrives in onResult.
   */
  private void startSync() {
    AppDatabase db = DalveNoApplication.getInstance().getDatabase();
    new ChemistListSyncer(context, this).startSync(db);
  }

  private void showFilterDialog() {
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    ChemistFilterDialog myDialog = ChemistFilterDialog.newInstance();
    myDialog.show(ft, "filter");
  }

  /**
   * Indeterminate and not cancelable, so it stays up until onResult calls hideProgressDialog or
   * the fragment is destroyed.
   */
  private void showProgressDialog() {
    progressDialog =
        ProgressDialog.show(
            context,
            "",
            context.getResources().getString(R.string.progress_dialog_message),
            true,
            false);
  }

  private void hideProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Every observer is bound to the view lifecycle owner, so it is removed when the view is
   * destroyed and registered again by the next onActivityCreated.
   */
  private void observeData() {
    observeChemists(chemistViewModel.getChemistsLiveData());
    observeRetryFlag(sharedViewModel.getProgressVisible());
    observeSyncFlag(sharedViewModel.getLoadingState());

    observeFilteredChemists(chemistViewModel.getRemoteChemists());

    // The setting observer does nothing itself; updateProgress reads the setting's current value
    // directly.
    observeSetting(chemistViewModel.getTotalChemistSetting());

    observeProgress(chemistViewModel.getPendingChemistCount());
  }

  private void observeChemists(LiveData<List<ListingRecord>> chemistListLiveData) {
    chemistListLiveData.observe(
        getViewLifecycleOwner(),
        chemists -> {
          updateList(chemists);
        });
  }

  private void observeSyncFlag(LiveData<Boolean> syncLiveData) {
    syncLiveData.observe(
        getViewLifecycleOwner(),
        isSyncing -> {
          onSyncFlagChanged(isSyncing);
        });
  }

  private void observeRetryFlag(LiveData<Boolean> retryLiveData) {
    retryLiveData.observe(
        getViewLifecycleOwner(),
        isVisible -> {
          onRetryFlagChanged(isVisible);
        });
  }

  private void observeSetting(LiveData<LabelEntry> settingLiveData) {
    settingLiveData.observe(
        getViewLifecycleOwner(),
        item -> {
          onCurrentSettingChanged(item);
        });
  }

  private void observeProgress(LiveData<Integer> pendingLiveData) {
    pendingLiveData.observe(
        getViewLifecycleOwner(),
        pendingList -> {
          onProgressChanged(pendingList);
        });
  }

  private void observeFilteredChemists(LiveData<List<ListingRecord>> chemistListLiveData) {
    chemistListLiveData.observe(
        getViewLifecycleOwner(),
        chemists -> {
          onChemistListChanged(chemists);
        });
  }

  /**
   * The subscription is not kept, which is why the lint check is suppressed. The table clearing
   * and sync start run on the IO scheduler while the dialog covers the UI.
   */
  @SuppressLint("CheckResult")
  private void loadDatabaseChemists() {
    showProgressDialog();
    Observable.just(database)
        .subscribeOn(Schedulers.io())
        .subscribe(db -> resetLocalData(db));
  }

  /**
   * Computes progress as (pending + stored count) / max × 100, truncated. Example: pending 5,
   * stored 45, setting code "200" gives 50/200 = 25, the message shows 50 and 200, and loading
   * stays true. A max of 0 or less forces 100. Totals above max give more than 100 and turn
   * loading off.
   */
  private void updateProgress(Integer pendingCount) {
    if (pendingCount == null) pendingCount = 0;

    // Nothing is updated until the setting has a code. The code must be a decimal integer, or
    // parseInt throws NumberFormatException.
    LabelEntry setting = chemistViewModel.getTotalChemistSetting().getValue();
    if ((setting == null) || (setting.getValue() == null)) return;
    int maxCount = Integer.parseInt(setting.getValue());
    int totalPendingCount = pendingCount != null ? pendingCount : 0;

    // This count is read, not observed, so a change to it alone does not refresh the bar; only a
    // pending-count change does.
    Integer totalDbCount = chemistViewModel.getTotalChemistCount().getValue();
    if (totalDbCount == null) totalDbCount = 0;

    totalPendingCount += totalDbCount;

    int progress = 0;
    if (maxCount > 0) {
      progress = (int) ((totalPendingCount / (double) maxCount) * 100);
    } else {
      progress = 100;
    }

    binding.setProgress(progress);

    String description =
        DialogUtils.getFormattedString(
            context,
            R.string.doctor_list_progress_text,
            String.valueOf(totalPendingCount),
            String.valueOf(maxCount));

    binding.setMessage(description);
    binding.setLoading(progress < 100);
  }

  private void reload() {
    loadDatabaseChemists();
  }

  /**
   * setupFilter and onResume give special treatment to page-size values 3 and 4.
   */
  private void readTypeArgument() {
    Bundle args = getArguments();
    if (args != null) {
      int type = args.getInt("TYPE", 0);
      chemistViewModel.setPageSize(type);
    }
  }

  /**
   * Type 3 starts on WAITING_FOR_APPROVAL and every other type starts on APPROVED. The guard keeps
   * a session set later from being overwritten when the view is rebuilt.
   */
  private void setupFilter() {
    if (!isInitialized) {
      String inititalStatus = ApprovalStatus.APPROVED.getName();
      if (chemistViewModel.getPageSize() == 3) {
        inititalStatus = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
      }
      AppSession filter = new AppSession();
      filter.setStatus(inititalStatus);
      sharedViewModel.setSession(filter);
    }
  }

  /**
   * The empty view doubles as the sync trigger, so an empty list can be filled by tapping it.
   */
  private void setupClickListeners() {
    binding.emptyView.setOnClickListener(view -> onSyncClick(view));
  }

  private void initDatabase() {
    DalveNoApplication app = (DalveNoApplication) requireActivity().getApplication();
    database = app.getDatabase();
  }

  // Clears the locally stored data before a fresh sync
  private void resetLocalData(AppDatabase db) {
    // All four tables are cleared before startSync is called, so the sync writes into empty
    // tables.
    db.getChemistProductLineDao().deleteAll();
    db.getChemistMarketDao().deleteAll();
    db.getChemistDao().deleteAll();
    db.getChemistSubSegmentDao().deleteAll();
    startSync();
  }

  public void setListener(ChemistListDialogFragment.ChemistSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(Result result) {
    // Results for other task types are ignored, so among results only this syncer's own dismisses
    // the dialog. One arriving after destroy, which already closed it, is ignored too.
    if (!isAdded() || !CollectionUtils.isSameValue(result.getType(), ChemistListSyncer.taskId))
      return;
    hideProgressDialog();
    try {
      Object data = result.getData();
      if (data instanceof ErrorResult) {
        ErrorResult errorResult = (ErrorResult) data;
        // A Boolean result only closes the dialog; an ErrorResult also shows its message.
        DialogUtils.showError(
            this.context, R.string.dialog_title_error, errorResult.getMessage());
      } else if (data instanceof Boolean) {
        // Nothing to do for a Boolean result
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {

    // Order matters here. View models must exist before readTypeArgument writes the page size,
    // setupFilter reads that page size, and the session must be set before the initial
    // loadByStatus. binding comes from onCreateView, which runs earlier.
    super.onActivityCreated(savedInstanceState);

    chemistViewModel = new ViewModelProvider(this).get(ChemistViewModel.class);
    binding.setItems(chemistViewModel);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
    readTypeArgument();
    setupFilter();
    initDatabase();
    setupClickListeners();
    observeData();
    if (!isInitialized) {
      chemistViewModel.loadByStatus(context, sharedViewModel.getSession());
    }
    isInitialized = true;
  }

  @Override
  public void onDestroy() {
    hideProgressDialog();
    super.onDestroy();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.chemist_list_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
    // Filtering happens on submit, not on each keystroke; an emptied query (or the search closed,
    // which empties it) restores the full list. Returning false leaves the SearchView's default
    // submit handling in place.
    final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {

          @Override
          public boolean onQueryTextSubmit(String query) {
            adapter.getFilter().filter(query);
            return false;
          }

          @Override
          public boolean onQueryTextChange(String newText) {
            if (CollectionUtils.isEmpty(newText)) adapter.getFilter().filter(newText);
            return false;
          }
        });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Without this, the fragment's options menu callbacks are not invoked.
    setHasOptionsMenu(true);

    binding =
        DataBindingUtil.inflate(inflater, R.layout.chemist_list_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration decoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(decoration);

    int type = 0;
    boolean isAlphaOrder = false;
    boolean isDmsOrder = false;
    boolean isSalesReturn = false;

    // Each flag defaults to false when absent. The sales-return flag is read from the
    // IS_DMS_RETURN key.
    Bundle args = getArguments();
    if (args != null) {
      type = args.getInt("TYPE", 0);
      isAlphaOrder = args.getBoolean("IS_ALPHA_ORDER", false);
      isDmsOrder = args.getBoolean("IS_DMS_ORDER", false);
      isSalesReturn = args.getBoolean("IS_DMS_RETURN", false);
    }

    adapter = new ChemistListAdapter(context);
    adapter.setListener(listener);
    adapter.setType(type);
    adapter.setDmsOrder(isDmsOrder);
    adapter.setAlphaOrder(isAlphaOrder);
    adapter.setSalesReturn(isSalesReturn);
    binding.recyclerView.setAdapter(adapter);

    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.action_add) {
      navigateToAddChemist();
      return true;
    }
    if (itemId == R.id.action_filter) {
      showFilterDialog();
      return true;
    }

    return false;
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {

    // The add action is hidden when the user lacks CREATE_CHEMIST or viewMode is 1.
    if (!FeatureAccess.isEnabled(this.context, Permission.CREATE_CHEMIST) || viewMode == 1) {
      MenuItem addItem = menu.findItem(R.id.action_add);
      if (addItem != null) {
        addItem.setVisible(false);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // For every page size except 4 the host is cast to HomeActivity, so this fragment must be
    // hosted there or the cast throws.
    if (chemistViewModel.getPageSize() != 4) {
      ((HomeActivity) requireActivity()).onFragmentResumed();
    }
  }

  /**
   * Entry point for the host to filter the list. Before the view exists, the adapter is null and
   * the call is a no-op.
   */
  public void filter(String text) {
    if (adapter != null) {
      adapter.getFilter().filter(text);
    }
  }
}
