/*
 * Lists doctor visits and lets the user approve or disapprove several at once. The arguments pick
 * a visit type and, for type 1, a doctor id; these, together with the filter Session held in the
 * activity-scoped DoctorVisitStatusViewModel, go to DoctorVisitListPresenter. Loaded visits come
 * back through onResult into the activity-scoped DoctorVisitListViewModel, whose observer feeds
 * the adapter and decides whether selection is offered. Bulk decisions go through
 * DoctorVisitApprovePresenter and, once answered, clear and refetch the list and reset the
 * selection. Two Boolean flags in the status view model also trigger a reload when they become
 * true.
 */
package com.dalveno.generic.ui.doctorVisit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.CheckListBinding;

import app.doctorvisit.DoctorVisitFilterDialogFragment;
import app.doctorvisit.DoctorVisitAdapter;
import app.doctorvisit.DoctorVisitStatusViewModel;
import app.doctorvisit.DoctorVisitListViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.telvovex.DoctorVisitApprovePresenter;
import app.telvovex.DoctorVisitListPresenter;

import enums.ApprovalStatus;

import app.model2.Session;

/**
 * to get doctor visit list
 */
@SuppressWarnings({"rawtypes"})
public class DoctorVisitListFragment extends Fragment implements ResultListener {

    private Context context;
    private DoctorVisitListViewModel visitViewModel;
    private DoctorVisitStatusViewModel filterViewModel;
    private CheckListBinding binding;
    private FirebaseAnalytics analytics;
    // Null unless the type is 1 and a DOCTOR_ID other than -1 was given; it is passed unchanged to
    // the presenter.
    private Long doctorId;
    // Defaults to 0 when absent, and also chooses the filter defaults and the canSave value.
    private int visitType;
    private DoctorVisitAdapter adapter;
    // Lives on the fragment instance, so when the view is recreated the first-time filter setup
    // and the reload are skipped and the activity-scoped list is kept.
    private boolean initialized = false;

    public DoctorVisitListFragment() {
        // Required empty public constructor
    }

    // Handles the status view model's failed flag: it reloads, then resets the flag to false so a
    // single true causes only one reload.
    private void handleApprovedChange(Boolean done) {
        if (done) {
            reloadData();
            filterViewModel.setFailed(false);
        }
    }

    private static void onLoadingChanged(Boolean value) {
    }

    // Handles the done flag in the same way, resetting it after the reload.
    private void handleDisapprovedChange(Boolean done) {
        if (done) {
            reloadData();
            filterViewModel.setDone(false);
        }
    }

    private void onVisitsLoaded(List<DoctorVisitDTO> visits) {
        setAdapterList(visits);
        updateSelectAllState(visits);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new DoctorVisitAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        try {
            if (CollectionUtils.isEqual(result.getType(), DoctorVisitListPresenter.requestId)) {
                // An error result is thrown, caught and only logged; the list then stays as
                // reloadData left it, which is empty.
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<DoctorVisitDTO> dtoList =
                        (List<DoctorVisitDTO>) result.getData();

                // reloadData always clears the list before fetching, so these visits fill an empty
                // list, and the observer then passes them to the adapter.
                visitViewModel.addVisits(dtoList);
            } else if (CollectionUtils.isEqual(result.getType(), DoctorVisitApprovePresenter.requestId)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                Boolean b = (Boolean) result.getData();

                // The selection is reset after the reload so the same ids cannot be resubmitted;
                // the message text follows the same true, false or other rule as on the details
                // screen.
                reloadData();
                resetSelection();
                DialogUtils.showDialog(context,
                        R.string.dialog_title_success, CollectionUtils.isTrue(b) ? R.string.doctor_visit_approve_successful : (CollectionUtils.isFalse(b) ? R.string.doctor_visit_rejected_successful : R.string.operation_successful));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitApproval(Boolean approve) {
        // With no adapter or nothing selected, only a short message is shown and no request is
        // sent.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getSelectedIds())) {
            DialogUtils.showShortMessage(context, R.string.common_no_item_selected);
        }
        else {
            // Each selected id becomes its own entry carrying the same flag, so ids 3 and 8 with
            // approve true give two entries, both true.
            List<Long> idList = new ArrayList<>(adapter.getSelectedIds());
            ApproveDisapproveDTO requestDTO = new ApproveDisapproveDTO();
            if (CollectionUtils.isNotEmpty(idList)) {
                List<ApproveDisapproveDTO> list = new ArrayList<>();
                for (Long id : idList) {
                    ApproveDisapproveDTO d = new ApproveDisapproveDTO();
                    d.setId(id);
                    d.setIsApproved(approve);
                    list.add(d);
                }
                requestDTO.setList(list);
            }

            DoctorVisitApprovePresenter presenter =
                    new DoctorVisitApprovePresenter(context, this);
            presenter.approve(requestDTO, approve);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // The type defaults to 0. The doctor id is read only for type 1, and its -1 default is
            // turned into null.
            visitType = data.getInt("TYPE", 0);
            if (visitType == 1) {
                doctorId = data.getLong("DOCTOR_ID", -1L);
                if (doctorId == -1L) doctorId = null;
            }
        }
        // Activity scope shares this instance with other fragments of the same activity, such as
        // the details screen, which writes updated visits into it.
        visitViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitListViewModel.class);
        binding.setItem(visitViewModel);
        filterViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitStatusViewModel.class);
        initFilter();
        applyTypeFilter();

        setListeners();
        setupRecyclerView();
        // Only the first run fetches data; later view recreations reuse the list already held in
        // the view model.
        if (!initialized) {
            reloadData();
        }
        // Observers are attached after the adapter exists, so the first list delivered finds it
        // ready.
        observeViewModels();
        initialized = true;
    }

    private void fetchDoctorVisits() {
        DoctorVisitListPresenter presenter = new DoctorVisitListPresenter(context, this);
        presenter.setUserScope(visitType);
        presenter.setDoctorId(doctorId);
        // The Session set in initFilter, or later changed in the view model, supplies the filter
        // criteria for the load.
        presenter.setFilter(filterViewModel.getController());
        presenter.loadNextPage();
    }

    private void showFilterDialog() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        DoctorVisitFilterDialogFragment dialog = DoctorVisitFilterDialogFragment.newInstance();
        dialog.show(transaction, "filter");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.doctor_visit_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Typing filters the adapter's current list by the query text; both callbacks return
        // false.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null)
                    adapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    private void observeViewModels() {
        observeVisits(visitViewModel.getDoctorVisits());
        observeLoading(visitViewModel.getLoading());
        // The done flag is routed to the disapproved handler and the failed flag to the approved
        // handler.
        observeDisapprovedFlag(filterViewModel.getDone());
        observeApprovedFlag(filterViewModel.getFailed());
    }

    private void observeLoading(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), DoctorVisitListFragment::onLoadingChanged);
    }

    private void observeApprovedFlag(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::handleApprovedChange);
    }

    private void observeDisapprovedFlag(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::handleDisapprovedChange);
    }

    private void observeVisits(LiveData<List<DoctorVisitDTO>> data) {
        data.observe(getViewLifecycleOwner(), this::onVisitsLoaded);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
                R.layout.doctor_visit_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);

        // Analytics is created here and used in onResume, which always runs after this method.
        analytics = FirebaseAnalytics.getInstance(context);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_filter) {
            showFilterDialog();
            return true;
        } else {
            // Returning false lets other handlers process menu items other than the filter.
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selection is cleared every time the screen comes back to the foreground.
        resetSelection();
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DoctorVisitListFragment");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b);
    }

    private void setAdapterList(List<DoctorVisitDTO> list) {
        if (adapter != null) {
            adapter.setVisits(list);
            // canSave, set from the visit type in applyTypeFilter, decides whether the adapter
            // shows detail; while it is null the adapter's setting is left unchanged.
            if (visitViewModel.getCanSave().getValue() != null)
                adapter.setShowDetail(visitViewModel.getCanSave().getValue());
        }
    }

    private void resetSelection() {
        // This programmatic uncheck does not reach selectAll, because the checkbox listener reacts
        // only while the box is pressed.
        binding.selectCheckBox.setChecked(false);
        if (adapter != null)
            adapter.clearSelection();
    }

    private void approveSelected() {
        submitApproval(Boolean.TRUE);
    }

    private void disapproveSelected() {
        submitApproval(Boolean.FALSE);
    }

    // Selection is offered only while some visit is still awaiting approval
    private void updateSelectAllState(List<DoctorVisitDTO> dtoList) {
        // A list of one approved and one pending visit gives true, and an empty or null list gives
        // false. The result is stored through the list view model's setLoading.
        boolean showSelect = false;
        if (CollectionUtils.isNotEmpty(dtoList)) {

            for (DoctorVisitDTO dto : dtoList) {
                if (dto.getIsApproved() == null) {
                    showSelect = true;
                    break;
                }
            }
        }
        visitViewModel.setLoading(showSelect);
    }

    private void initFilter() {
        if (!initialized) {
            // Type 5 uses the PENDING name as the keyword and all other types use none. The start
            // and end times are both set to the current moment, and the loading flag is true for
            // types 4 and 5.
            String keyword =
                    (visitType == 5 ? ApprovalStatus.PENDING.getName() : null);
            Calendar endTime = Calendar.getInstance();
            Calendar startTime = Calendar.getInstance();

            Session session = new Session();
            session.setTitle(keyword);
            session.setEndTime(endTime);
            session.setStartTime(startTime);
            filterViewModel.setLoading(visitType == 5 || visitType == 4);
            filterViewModel.setController(session);
        }
    }

    private void setListeners() {
        binding.header.approveButton.setOnClickListener(this::onApproveClick);
        binding.header.rejectButton.setOnClickListener(this::onDisapproveClick);

        binding.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps toggle every row; the programmatic changes made in resetSelection
                // are ignored.
                if (buttonView.isPressed() && adapter != null) {
                    adapter.selectAll(isChecked);
                }
            }
        });
    }

    private void reloadData() {
        // The list is cleared before fetching because onResult adds to whatever the view model
        // holds.
        visitViewModel.clearVisits();
        fetchDoctorVisits();
    }

    private void applyTypeFilter() {
        // Sets canSave from the visit type; setAdapterList later reads that value.
        visitViewModel.updateCanSave(visitType);
    }

    private void onApproveClick(View v) {
        approveSelected();
    }

    private void onDisapproveClick(View v) {
        disapproveSelected();
    }

}
