/*
 * Shows a list of doctors in a RecyclerView whose mode comes from the integer type argument,
 * filtered through the activity-scoped FilterStateViewModel. On first creation it seeds that
 * shared filter with an approval status and has DoctorListViewModel load with it. After that,
 * pending and approved flags in the shared model each trigger a reload and are reset to false. A
 * progress bar and title compare the loaded count plus a cached count with a target read from a
 * summary entry. The filter button resets the local cache: four tables are cleared on an IO
 * thread, then a sync task runs behind a blocking progress dialog until its result reaches
 * onResult, which also saves paged fetch results and requests further pages until the last.
 */
package com.dalveno.generic.ui.doctor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.DoctorDataItem;
import app.distribution.LabelEntry;
import enums.ApprovalStatus;
import enums.Permission;
import app.databinding.AbstractListBinding2;
import app.doctor.DoctorFilterDialog;
import app.doctor.DoctorListViewModel;
import app.doctor.FilterStateViewModel;
import app.doctor.task.DoctorListFetcher;
import app.doctor.task.DoctorDatabaseSyncTask;
import model.DoctorListItem;
import app.model2.Itinerary;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.DoctorRepository3;
import app.util.FeatureAccess;
import app.util.SessionHelper;
import chamber.LoadingViewModel;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.response.DoctorListResponseData;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.List;

public class DoctorListFragment extends Fragment implements ResultListener {

    private DoctorListViewModel viewModel;
    private AbstractListBinding2 binding;
    private Context context;
    private DoctorListAdapter adapter;
    private FilterStateViewModel sharedViewModel;
    private DoctorListDialogFragment.DoctorSelectListener listener;
    /**
     * Set at the end of onActivityCreated, so seeding the filter and the first load happen once
     * per instance, even when the view is created again for the same fragment.
     */
    private boolean created = false;
    /**
     * Read from the "TYPE" argument in onCreateView; 0 when no arguments are set. Type 4 seeds a
     * waiting-for-approval filter, type 5 hides the filter controls and loads the summary, types
     * 5, 6 and 7 hide the add action, and type 1 skips the HomeActivity resume call.
     */
    private int type = 0;
    private FirebaseAnalytics firebaseAnalytics;
    protected ProgressDialog progressDialog;
    private AppDatabase database;
    /**
     * Created in onAttach with this fragment as its ResultListener, so each fetched page comes
     * back through onResult.
     */
    private DoctorListFetcher dataLoader;

    //region PRIVATE METHODS

    /**
     * submit List To Adapter
     */
    private void submitDoctors(List<DoctorListItem> doctorList) {
        // A null list leaves the current items in place, and so does a list that arrives before
        // onCreateView has built the adapter.
        if (doctorList != null && adapter != null)
            adapter.setAllItems(doctorList);

    }

    public static DoctorListFragment newInstance(int type) {
        DoctorListFragment fragment = new DoctorListFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void hideFilterButton() {
        if (type == 5) {
            // INVISIBLE rather than GONE, so the button still takes up its space in the layout.
            binding.filterButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from onResult when the response's last flag is false; the loader moves on a page and
     * fetches it.
     */
    private void loadNextPage() {
        dataLoader.nextPage();
        dataLoader.loadNextPage();
    }

    private void syncDoctors(AppDatabase database) {
        // A new task is built on each reset; it reports back to onResult with
        // DoctorDatabaseSyncTask.taskId as the result type.
        new DoctorDatabaseSyncTask(context, this).startSync(database);
    }

    private void showFilterDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        DoctorFilterDialog dialog = DoctorFilterDialog.newInstance();
        // Shown through the child fragment manager under the tag "filter".
        dialog.show(transaction, "filter");
    }

    /**
     * Indeterminate and not cancelable, so it stays until hideProgress runs on the sync result or
     * at destroy.
     */
    private void showProgress() {
        progressDialog = ProgressDialog.show(context, "",
                context.getResources().getString(R.string.progress_dialog_message), true, false);
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Data Observer
     */
    private void observeData() {
        observeDoctors(viewModel.getDoctors());
        // Both flags belong to the activity-scoped model, so another screen can set either one to
        // true to make this list reload with the current shared filter.
        observeReloadFlag(sharedViewModel.getPending());
        observeReloadFlagA(sharedViewModel.getApproved());
        observeStatusList(viewModel.getDataItems());
        observeSettings(viewModel.getSummary());
        observeProgressCount(viewModel.getTotal());
    }

    private void observeDoctors(LiveData<List<DoctorListItem>> source) {
        source.observe(getViewLifecycleOwner(), this::submitDoctors);
    }

    private void observeReloadFlagA(LiveData<Boolean> src){
        src.observe(getViewLifecycleOwner(), this::reloadWhenFlagA);
    }

    private void observeReloadFlag(LiveData<Boolean> src) {
        src.observe(getViewLifecycleOwner(), this::reloadWhenFlagB);
    }

    private void observeStatusList(LiveData<List<DoctorDataItem>> list) {
        list.observe(getViewLifecycleOwner(), this::onStatusList);
    }

    private void observeSettings(LiveData<LabelEntry> item) {
        // A new summary entry recomputes progress with the current total, so the bar is right
        // whichever of the two values arrives last.
        item.observe(getViewLifecycleOwner(), entry -> computeProgress(viewModel.getTotal().getValue()));
    }

    private void observeProgressCount(LiveData<Integer> count) {
        count.observe(getViewLifecycleOwner(), this::updateProgress);
    }

    private void reloadWhenFlagA(Boolean aBoolean) {
        if (aBoolean) {
            viewModel.applyFilter(context, sharedViewModel.getFilter());
            // Writing false afterwards makes each true value trigger exactly one reload; the
            // observer sees the false and does nothing.
            sharedViewModel.setApproved(false);
        }
    }

    private void reloadWhenFlagB(Boolean aBoolean){
        if (aBoolean){
            viewModel.applyFilter(context, sharedViewModel.getFilter());
            sharedViewModel.setPending(false);
        }
    }

    private void onStatusList(List<DoctorDataItem> dataQueueList) {
        if (type == 5) {
            // Only type 5 uses the summary, so other types ignore changes to the status list.
            viewModel.loadSummary();
        }
    }

    @SuppressWarnings("CheckResult")
    private void clearLocalCache() {
        // The dialog opens before the work starts and is closed by the SYNC_ACTION result that
        // follows clearTables, or at destroy.
        showProgress();
        // The deletes run on an RxJava IO thread, so clearTables and the start of the sync both
        // run off the main thread. The returned Disposable is not kept.
        io.reactivex.Observable.just(database)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::clearTables);
    }

    private void updateProgress(Integer count) {
        computeProgress(count);
    }


    private void computeProgress(Integer count) {
        // A missing total counts as 0, so the cached count alone can still move the bar.
        if (count == null) {
            count = 0;
        }
        LabelEntry setting = viewModel.getSummary().getValue();
        // With no summary entry, or one with no value, the bar and title stay as they were.
        if (setting == null || setting.getValue() == null) {
            return;
        }
        // A non-numeric setting value makes parseInt throw NumberFormatException here.
        int totalRequired = Integer.parseInt(setting.getValue());
        Integer countCache = viewModel.getCount().getValue();
        if (countCache == null)
            countCache = 0;
        // Example: a total of 30 and a cached count of 15 give 45; with a target of 60, 45 / 60 *
        // 100 = 75, the title is formatted with "45" and "60", and loading stays true. A target of
        // 0 or less counts as 100 percent.
        count += countCache;
        int percent;
        if (totalRequired > 0) {
            // The cast truncates, so 59.9 becomes 59. A count above the target gives more than
            // 100, such as 90 of 60 giving 150.
            percent = (int) ((double) count / totalRequired * 100.0);
        } else {
            percent = 100;
        }
        binding.setProgress(percent);
        String progressText = DialogUtils.formatText(context,
                R.string.doctor_list_progress_text,
                String.valueOf(count), String.valueOf(totalRequired));
        binding.setTitle(progressText);
        // Loading stays on only while the computed percent is below 100.
        binding.setLoading(percent < 100);

    }

    /**
     * Reset button click
     */
    private void onResetClick() {
        clearLocalCache();
    }

    private void applyApprovalFilter() {
        if (!created) {
            // Types other than 4 seed the shared filter with the approved status; type 4 seeds it
            // with waiting for approval.
            String approvalType = ApprovalStatus.APPROVED.getName();
            if (type == 4)
                approvalType = ApprovalStatus.WAITING_FOR_APPROVAL.getName();

            //Init
            Itinerary approvalFilter = new Itinerary();
            approvalFilter.setName(approvalType);
            //Update Shared filter
            sharedViewModel.setFilter(approvalFilter);
        }
    }

    /**
     * Bind OnClicks
     */
    private void bindClicks() {
        // The layout's filter button starts a cache reset; the filter dialog opens from the
        // options menu action instead.
        binding.filterButton.setOnClickListener(this::onResetButtonClicked);
    }

    /**
     * Before Load Init Database
     */
    private void initDatabase() {
        // The host application must be DalveNoApplication. The database is kept for onResult and
        // the cache reset.
        DalveNoApplication application = (DalveNoApplication)
                requireActivity().getApplication();
        database = application.getDatabase();
        viewModel.onStatusChanged(type);
    }

    /**
     * Clear Offline table
     *
     * @param database AppDatabase instance
     */
    private void clearTables(AppDatabase database) {
        //Clear Table
        database.getDoctorDao().deleteAll();
        database.getDoctorProductBrandDao().deleteAll();
        database.getChamberDao().deleteAll();
        database.getDoctorMarketDao().deleteAll();
        syncDoctors(database);
    }

    /**
     * To handle Reset Button event
     *
     * @param view View calling this method
     */
    private void onResetButtonClicked(View view) {
        onResetClick();
    }

    //endregion

    //region PUBLIC METHODS

    public void setListener(DoctorListDialogFragment.DoctorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Result result) {
        // FETCH_ACTION saves a page of doctors; SYNC_ACTION ends a cache reset, unless it arrives
        // after destroy, which already closed the dialog. Any other type is ignored.
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(result.getType(), DoctorListFetcher.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    // An ErrorResult is turned into an exception so that it reaches the catch
                    // below, which only prints it; no further page is requested.
                    throw new Exception();
                }
                DoctorListResponseData responseData = (DoctorListResponseData) result.getData();

                if (responseData != null) {
                    List<DoctorDTO> content = responseData.getContent();
                    DoctorRepository3 repository = DoctorRepository3.getInstance(database);
                    // Each page is saved before the next one is requested, so pages are stored in
                    // the order they were fetched.
                    repository.saveAllDoctors(content);
                    // The next page is fetched only when the response's last flag reads as false.
                    if (CollectionUtils.isFalse(responseData.getLast())) {
                        loadNextPage();
                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), DoctorDatabaseSyncTask.taskId)
                && isAdded()) {

            // Hidden before the data is examined, so the dialog closes on both error and success.
            hideProgress();
            try {
                Object data = result.getData();
                if (data instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) data;
                    //Error
                    DialogUtils.showErrorDialog(
                            context,
                            R.string.dialog_title_error, errorResult.getMessage()
                    );

                } else if (data instanceof Boolean) {
                    Boolean result1 = (Boolean) data;
                    if (result1) {
                        //Success
                    } else {
                        //Error

                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }
    //endregion

    //region LIFECYCLE METHODS

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Init data Item
        viewModel = new ViewModelProvider(this).get(DoctorListViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
        LoadingViewModel loadingViewModel = new ViewModelProvider(requireActivity())
                .get(LoadingViewModel.class);
        // The shared filter is seeded before the observers are registered and before the first
        // applyFilter call that reads it.
        applyApprovalFilter();
        // The database has to be set before a reset or a fetch result can use it.
        initDatabase();
        bindClicks();
        observeData();

        if (!created) {
            if (type != 5) {
                // Type 5 skips the initial filtered load.
                viewModel.applyFilter(context, sharedViewModel.getFilter());
            }
        }
        hideFilterButton();
        created = true;
    }


    @Override
    public void onDestroy() {
        // Closes a progress dialog left open when the sync result never arrived before destroy.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A new loader is made on each attach, so its paging state starts over with each new
        // attachment.
        dataLoader = new DoctorListFetcher(context, this);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.doctor_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        // Assumes the action_search item in doctor_list_menu has a SearchView as its action view.
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Reset before reading the arguments, so missing arguments leave type at 0.
        type = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 0);
        }
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DoctorListAdapter(context);
        adapter.setMode(type);
        // The listener must already be set at this point; the dialog sets it before committing
        // this fragment, so its picks reach the adapter.
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);

        //Firebase
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // This action is hidden by onPrepareOptionsMenu without the CREATE_DOCTOR
                // permission and for types 5, 6 and 7.
                openAddDoctor();
                return true;
            case R.id.action_filter:
                showFilterDialog();
                return true;
            default:
                return false;
        }
    }

    private void openAddDoctor() {
        SessionHelper.clearSession(context, null);
        Navigation.findNavController(requireActivity().findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_doctor_manage);
    }

    /**
     * Hide/Show Menu Item
     *
     * @param menu Menu
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        //Hide Add Button
        if (!FeatureAccess.isEnabled(context, Permission.CREATE_DOCTOR)) {
            MenuItem menuItem = menu.findItem(R.id.action_add);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
        //Hide Filter Button
        if (type == 5) {
            MenuItem menuItem = menu.findItem(R.id.action_filter);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
        //Hide Add Button
        if (type == 5 || type == 6 || type == 7) {
            MenuItem menuItem = menu.findItem(R.id.action_add);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 1 is the list inside the pick dialog; every other type expects the host activity to
        // be a HomeActivity.
        if (type != 1) {
            ((HomeActivity) requireActivity()).onFragmentResumed();
        }

        Bundle eventBundle = new Bundle();
        // A screen view event is logged on each resume, not only on first display.
        eventBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DoctorListFragment");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventBundle);
    }

    //Filter Method handle
    void filterDoctors(String newText) {
        // Package-private; the pick dialog calls it on search submit. Without an adapter the query
        // is dropped.
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
    }

    //endregion
}
