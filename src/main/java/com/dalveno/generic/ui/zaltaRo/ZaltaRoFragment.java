/*
 * Loads and acts on one month of plans for one user, held in an activity-scoped
 * ZaltaRoListViewModel. Arguments set the mode, the user id and possibly the month; then a list
 * request fills the view model, and observers push its days, summary map and approval data into
 * the recycler view and two containers. Approve, reject and reset build a request from the
 * selected month and a user id, and submit gathers the edited days; each starts a task with this
 * fragment as the listener. onResult routes each answer by request code, either handing list data
 * to the view model or showing a success dialog. infoLoaded makes buildDays run only once per list
 * response or refresh.
 */
package com.dalveno.generic.ui.zaltaRo;

import app.zaltaro.ZaltaRoAdapter2;
import app.zaltaro.ZaltaRoFilterDialog;
import app.zaltaro.ZaltaRoListViewModel;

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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvenex.ApprovePlanTask;
import app.pelvenex.ApprovePlanV2Task;
import app.pelvenex.ZaltaRoInfoSaveTask;
import app.pelvenex.ZaltaRoListV2Task;

import app.databinding.KeyValueTableItemBinding;
import app.databinding.ListScreenBinding;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApprovalListBuilder;
import app.util.UserPrefs;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.dto.ZaltaRoInfoDTO;
import com.dalveno.generic.dto.ZaltaRoStartEndPointDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.ZaltaRoListOthers;
import com.dalveno.generic.response.ZaltaRoListV2ResponseData;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.model.DateInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Screen for one month of tour plans: it shows the day list, a key and value summary and the
 * approval list, and sends approve, reject, reset and submit requests whose answers all come back
 * through onResult. The list view model is scoped to the activity, so ZaltaRoManageFragment edits
 * the same days this screen submits.
 */
public class ZaltaRoFragment extends Fragment implements ResultListener {

    // ================= STATE =================
    private boolean initialized = false;
    /**
     * True once buildDays has run for the current info. Each list response and each refresh set it
     * back to false so the next info emission rebuilds the day rows, while repeated emissions of
     * the same info are ignored.
     */
    private boolean infoLoaded = false;

    // ================= VIEW =================
    private Context context;
    private ListScreenBinding binding;
    /**
     * Created in setupRecyclerView. setAdapterData skips updates while it is still null, and
     * setupRecyclerView pushes the current days as soon as the adapter exists.
     */
    private ZaltaRoAdapter2 adapter;


    // ================= VIEWMODEL =================
    private ZaltaRoListViewModel viewModel;



    // ================= LIFECYCLE METHODS =================

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the adapter, inflaters, tasks and dialogs this fragment creates later.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.tour_plan_fragment,
                container,
                false
        );
        binding.setFragment(this);
        // Ties the layout's LiveData bindings to the view lifecycle so they stop when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this, onCreateOptionsMenu is not called and the filter item never appears.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initialize viewmodel
        viewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoListViewModel.class);
        // The view model must exist before readArguments and setDefaultMonth, because both write
        // into it. Binding it also lets the layout read its values.
        binding.setViewModel(viewModel);

        // read arguments
        readArguments();

        // default month
        setDefaultMonth();

        // bind listeners
        bindClickListeners();

        // observe
        observeData();

        // setup recycler
        setupRecyclerView();

        // first load
        if (!initialized) {
            // Only the first pass clears and fetches, and it does so after the mode, user id and
            // month were set above, because the fetch reads all three.
            refreshData();
        }

        // Set after the first pass. A later onActivityCreated on the same instance, with a
        // recreated view, then neither resets the month nor clears and refetches the list.
        initialized = true;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.tour_plan_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The filter menu item and a tap on the title open the same dialog. Other items return
        // false so they are not consumed here.
        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return false;
    }



    /**
     * The host activity must be a HomeActivity; it is told about every resume of this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    // ================= INIT HELPERS =================

    private void setDefaultMonth() {

        // Runs only on first setup and outside mode 2, where readArguments already took the month
        // from CALENDAR_KEY. The day is forced to 1 and the time of day is kept: on 17 March this
        // stores 1 March.
        if (!initialized && viewModel.getMode() != 2) {

            Calendar now = Calendar.getInstance();
            now.set(Calendar.DAY_OF_MONTH, 1);

            viewModel.setSelectedDate(now);
        }

    }


    private void bindClickListeners() {
        binding.titleView.setOnClickListener(this::onFilterClick);
        // The second button submits and the first button resets. Approve and reject sit in the
        // included buttons layout.
        binding.secondButton.setOnClickListener(this::onSubmitClick);
        binding.buttons.approveButton.setOnClickListener(this::onApproveClick);
        binding.buttons.rejectButton.setOnClickListener(this::onRejectClick);
        binding.firstButton.setOnClickListener(this::onResetClick);
    }


    private void refreshData() {
        // The view model is cleared before the request goes out, and the response refills it later
        // through onResult.
        viewModel.clearData();
        fetchZaltaRoList();

    }

//_________________RecyclerView Setup_________________________________________________//

    /**
     * sets up the list of days
     */
    private void setupRecyclerView() {

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context);

        layoutManager.setOrientation(
                RecyclerView.VERTICAL
        );

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(
                        context,
                        layoutManager.getOrientation()
                );

        binding.recyclerView.setLayoutManager(layoutManager);
        // A divider along the vertical orientation separates the day rows.
        binding.recyclerView.addItemDecoration(dividerItemDecoration);


        adapter = new ZaltaRoAdapter2(
                context
        );

        binding.recyclerView.setAdapter(adapter);

        // Shows the days the view model already holds right away, without waiting for the days
        // observer.
        setAdapterData(viewModel.getDays().getValue());

    }

    // ================= RENDER HELPERS =================

    private void showApprovalList(ZaltaRoListOthers data) {

        // The container is emptied on every emission, so a null value leaves the approval area
        // blank instead of keeping older rows.
        binding.header.contentContainer.removeAllViews();

        if (data != null) {

            ApprovalListBuilder.build(
                    context,
                    binding.header.contentContainer,
                    data.getApprovalList()
            );

        }
    }

    private void showKeyValueTable(Map<String, String> data) {

        // Rows are rebuilt from scratch on every emission, so an empty map leaves the table empty.
        binding.container.removeAllViews();

        if (CollectionUtils.isNotEmpty(data)) {

            // One row per entry in the map's iteration order, with the key as the first text and
            // the value as the second.
            for (String key : data.keySet()) {

                // Inflated with no parent and attached by addView below, so each row is added
                // exactly once.
                KeyValueTableItemBinding itemBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.key_value_table_item,
                                null,
                                false
                        );

                itemBinding.setFirstText(key);
                itemBinding.setSecondText(data.get(key));

                binding.container.addView(
                        itemBinding.getRoot()
                );

            }

        }
    }



    // ================= NETWORK =================

    /**
     * for approval
     * @param value true to approve, false to reject
     */
    private void sendApproval(Boolean value) {

        ApprovePlanDTO dto = new ApprovePlanDTO();

        // Calendar months start at 0, so the month is sent as 1 to 12: a March date (MONTH 2)
        // sends 3. With no selected date, month and year stay unset in the DTO.
        Calendar c = viewModel.getSelectedDate().getValue();
        if (c != null) {
            dto.setMonth(c.get(Calendar.MONTH) + 1);
            dto.setYear(c.get(Calendar.YEAR));
        }

        UserDTO user = new UserDTO();
        // The user id read from the arguments in mode 3 is used first. Otherwise the id stored in
        // UserPrefs is used, so the same request works for either user.
        Long userId =
                viewModel.getUserId() != null
                ? viewModel.getUserId()
                : UserPrefs.getUserId(context);
        user.setId(userId);

        dto.setUser(user);
        dto.setApproved(value);

        // The flag travels both inside the DTO and as its own argument. The answer comes back to
        // onResult under ApprovePlanTask.requestCode.
        ApprovePlanTask task = new ApprovePlanTask(context, this);
        task.approvePlan(dto, value);

    }

    /**
     * for fetching data
     */
    private void fetchZaltaRoList() {

        ZaltaRoListV2Task task = new ZaltaRoListV2Task(context, this);

        // This user id may be null, unlike in the approval, reset and submit requests, which fall
        // back to UserPrefs.
        task.setUserId(viewModel.getUserId());

        task.setMode(
                2
        );

        // The task's mode is fixed at 2, while the period type follows the screen mode: screen
        // mode 2 asks for period type 2 and every other screen mode asks for 1.
        task.setPeriodType(
                viewModel.getMode() != 2
                ? 1
                : 2
        );

        // The selected month, first of the month unless mode 2 supplied another date. It may be
        // null if nothing set it.
        task.setDate(
                viewModel.getSelectedDate().getValue()
        );

        // Starts the request. The answer arrives in onResult under ZaltaRoListV2Task.requestCode.
        task.loadNextPage();
    }

    /**
     * for submitting
     */
    private void sendZaltaRoInfo() {
        // Sends every edited day collected by buildZaltaRoInfo. On success onResult only shows a
        // dialog and does not reload the list.
        new ZaltaRoInfoSaveTask(context, this).saveZaltaRoInfo(buildZaltaRoInfo());
    }



    private void sendReset() {
        // Same month, year and user as sendApproval but without an approved flag, sent through
        // ApprovePlanV2Task. onResult reports its answer as a reset.
        ApprovePlanDTO dto = new ApprovePlanDTO();

        Calendar c = viewModel.getSelectedDate().getValue();

        if (c != null) {
            dto.setMonth(
                    c.get(Calendar.MONTH) + 1
            );
            dto.setYear(
                    c.get(Calendar.YEAR)
            );
        }

        UserDTO user = new UserDTO();
        Long userId = viewModel.getUserId() != null
                ? viewModel.getUserId()
                : UserPrefs.getUserId(context);

        user.setId(userId);
        dto.setUser(user);

        new ApprovePlanV2Task(context, this).submitApproval(dto);

    }

    // ================= DIALOG =================

    private void showFilterDialog() {
        // The child fragment manager makes the dialog belong to this fragment, under the tag
        // "filter".
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ZaltaRoFilterDialog.newInstance().show(ft, "filter");
    }



    // ================= OBSERVERS =================

    private void observeData() {

        // Every observer uses the view lifecycle, so observers are dropped with the view and added
        // again on the next onActivityCreated instead of piling up.
        observeMonth(viewModel.getSelectedDate());
        observeZaltaRoInfo(viewModel.getZaltaRoInfo());

        observeZaltaRoList(viewModel.getDays());

        observeKeyValues(viewModel.getSummary());
        observeApprovalList(viewModel.getOthers());

        // A true value of getUnapproveEnabled triggers a reload through onRefreshChanged.
        observeRefresh(viewModel.getUnapproveEnabled());
        observeReset(viewModel.getHasFutureDate());
    }

    private void observeMonth(LiveData<Calendar> liveData) {
        liveData.observe(getViewLifecycleOwner(), ZaltaRoFragment::onMonthChanged);
    }

    private static void onMonthChanged(Calendar calendar) {
    }


    private void observeRefresh(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onRefreshChanged);
    }

    private void onRefreshChanged(Boolean refresh) {
        if (refresh) {
            // Set back to false before reloading, so the next emission is false and this one
            // signal causes only one fetch.
            viewModel.setUnapproveEnabled(false);
            // Cleared so that the info arriving after the reload is built into days again.
            infoLoaded = false;
            refreshData();
        }
    }


    private void observeReset(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), ZaltaRoFragment::onResetChanged);
    }

    private static void onResetChanged(Boolean hasFutureDate) {


    }

    private void observeZaltaRoInfo(LiveData<ZaltaRoInfoDTO> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onZaltaRoInfoLoaded);
    }

    private void onZaltaRoInfoLoaded(ZaltaRoInfoDTO info) {

        // days are built only once per loaded list
        if (infoLoaded) return;

        viewModel.buildDays(info);
        // Set after building. Later emissions of the same info, such as the current value handed
        // to a new view's observer, then leave the days alone.
        infoLoaded = true;

    }

    private void observeZaltaRoList(LiveData<List<DateInfoModel>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::setAdapterData);
    }

    private void observeApprovalList(LiveData<ZaltaRoListOthers> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showApprovalList);
    }

    private void observeKeyValues(LiveData<Map<String, String>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showKeyValueTable);
    }


    // ================= ADAPTER =================

    private void setAdapterData(List<DateInfoModel> mList) {
        if (adapter != null) {
            adapter.setItems(mList);
        }
    }

    // ================= DATA BUILD =================

    private ZaltaRoInfoDTO buildZaltaRoInfo() {

        // Flattens the per-day lists into three flat lists and stamps each item with its day's
        // date and the shared user.
        ZaltaRoInfoDTO dto = new ZaltaRoInfoDTO();

        UserDTO user = new UserDTO();

        // Same user choice as sendApproval: the argument user id if present, otherwise the one in
        // UserPrefs.
        user.setId(
                viewModel.getUserId() != null
                ? viewModel.getUserId()
                : UserPrefs.getUserId(context)
        );

        List<ZaltaRoDTO> tourPlans =
                new ArrayList<>();

        List<ZaltaRoAccompanyWithDTO> accompanyWithList =
                new ArrayList<>();

        List<ZaltaRoStartEndPointDTO> startEndPointList =
                new ArrayList<>();

        // The items are changed in place below, so the objects held in the view model's days also
        // get the date and user.
        List<DateInfoModel> days =
                viewModel.getDays().getValue();

        if (CollectionUtils.isNotEmpty(days)) {

            for (DateInfoModel dateInfo : days) {

                // Null rows, null plans and null accompany entries are skipped rather than sent.
                if (dateInfo == null)
                    continue;

                List<ZaltaRoDTO> rowTourPlans =
                        dateInfo.getTourPlans();

                List<ZaltaRoAccompanyWithDTO> rowAccompanyWithList =
                        dateInfo.getAccompanyWithList();

                // =====================================================
                // TOUR PLAN
                // =====================================================
                if (CollectionUtils.isNotEmpty(rowTourPlans)) {

                    for (ZaltaRoDTO zaltaRo : rowTourPlans) {

                        if (zaltaRo == null)
                            continue;

                        // Each plan takes its row's date through DateUtils.toDate, so three plans
                        // on one day all carry that day's date.
                        zaltaRo.setTourDate(
                                DateUtils.toDate(
                                        dateInfo.getDate()
                                )
                        );

                        // Every plan, accompany entry and start/end point refers to the same
                        // UserDTO instance.
                        zaltaRo.setUser(user);

                        tourPlans.add(zaltaRo);
                    }
                }

                // =====================================================
                // ACCOMPANY
                // =====================================================
                if (CollectionUtils.isNotEmpty(rowAccompanyWithList)) {

                    for (ZaltaRoAccompanyWithDTO accompanyWith : rowAccompanyWithList) {

                        if (accompanyWith == null)
                            continue;

                        accompanyWith.setTourDate(
                                DateUtils.toDate(dateInfo.getDate())
                        );

                        accompanyWith.setUser(user);

                        accompanyWithList.add(accompanyWith);
                    }
                }

                // =====================================================
                // START END POINT
                // =====================================================
                if (dateInfo.getStartEndPoint() != null) {

                    ZaltaRoStartEndPointDTO startEndPoint =
                            dateInfo.getStartEndPoint();

                    startEndPoint.setTourDate(
                            DateUtils.toDate(
                                    dateInfo.getDate()
                            )
                    );

                    startEndPoint.setUser(user);

                    startEndPointList.add(startEndPoint);
                }
            }
        }

        // With no days, or no entries in any day, the three lists are sent empty rather than null.
        dto.setZaltaRoList(tourPlans);

        dto.setAccompanyWithList(accompanyWithList);

        dto.setStartEndPointList(startEndPointList);

        return dto;
    }

    // ================= CLICK =================

    private void onApproveClick(View view) {
        approveZaltaRo();
    }


    private void onRejectClick(View view) {
        rejectZaltaRo();
    }


    private void onResetClick(View view) {
        resetZaltaRo();
    }

    private void onSubmitClick(View view) {
        submitZaltaRo();
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }


    // ================= ACTIONS =================

    private void approveZaltaRo() {
        // Approve and reject send the same request and differ only in this flag.
        sendApproval(true);
    }


    private void rejectZaltaRo() {
        sendApproval(false);
    }


    private void resetZaltaRo() {
        sendReset();
    }


    private void submitZaltaRo() {
        sendZaltaRoInfo();
    }


    // ================= ARGUMENTS =================

    private void readArguments() {

        Bundle args = getArguments();
        // With no arguments, mode 0 and a null user id are still written below and replace any
        // earlier values in the view model.
        int mode = 0;
        Long userId = null;

        if (args != null) {
            // Mode 3 may carry a user id and mode 2 a month. Other modes use the stored user and
            // the default month.
            mode = args.getInt("TYPE", 0);

            // reading user id
            if (mode == 3 && args.containsKey("FIELD_FORCE_ID")) {
                // Read only after containsKey, because getLong would return 0 for a missing key.
                userId = args.getLong("FIELD_FORCE_ID");
            }

            // reading date
            if (mode == 2 && args.containsKey("CALENDAR_KEY")) {
                // In mode 2 the caller supplies the month, which is why setDefaultMonth skips that
                // mode.
                Calendar calendar = (Calendar) args.getSerializable("CALENDAR_KEY");
                viewModel.setSelectedDate(calendar);
            }
        }

        // Written every time, so reopening with fewer arguments clears an earlier user id.
        viewModel.setMode(mode);
        viewModel.setUserId(userId);
    }

    // ================= RESULT =================

    @Override
    public void onResult(Result result) {

        // All four tasks report here. A null result is ignored.
        if (result == null)
            return;

        // Branches on request code. In each branch an ErrorResult throws into that branch's catch,
        // which only logs, so this fragment shows nothing for a failed request.
        if (CollectionUtils.isEqual(
                result.getType(),
                ZaltaRoListV2Task.requestCode
        )) {

            try {

                if (result.getData() instanceof ErrorResult)
                    throw new Exception();

                ZaltaRoListV2ResponseData responseData =
                        (ZaltaRoListV2ResponseData) result.getData();

                // Cleared before processResponse so the next info emission rebuilds the days.
                infoLoaded = false;

                viewModel.processResponse(
                        responseData
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (CollectionUtils.isEqual(
                result.getType(),
                ZaltaRoInfoSaveTask.requestCode
        )) {

            try {

                if (result.getData() instanceof ErrorResult)
                    throw new Exception();

                DialogUtils.showSuccessDialog(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.submit_successful
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (CollectionUtils.isEqual(                 // APPROVE / REJECT
                result.getType(),
                ApprovePlanTask.requestCode
        )) {

            try {

                if (result.getData() instanceof ErrorResult)
                    throw new Exception();

                // Approve and reject share this request code. True picks the approve message,
                // false picks the reject message, and anything else keeps the generic one.
                Boolean approval =
                        (Boolean) result.getData();

                int message =
                        R.string.operation_successful;

                if (CollectionUtils.isTrue(approval)) {

                    message =
                            R.string.approve_successful;

                } else if (CollectionUtils.isFalse(approval)) {

                    message =
                            R.string.reject_successful;
                }

                DialogUtils.showSuccessDialog(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        message
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (CollectionUtils.isEqual(                  // RESET
                result.getType(),
                ApprovePlanV2Task.requestCode
        )) {

            try {

                if (result.getData() instanceof ErrorResult)
                    throw new Exception();

                // A reset only shows a dialog here. The list is not refetched.
                DialogUtils.showSuccessDialog(
                        context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.reset_successful
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }



}
