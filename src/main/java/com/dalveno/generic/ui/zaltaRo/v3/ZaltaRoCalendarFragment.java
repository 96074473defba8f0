/*
 * Shows one month of a plan as a horizontal strip of days and, for the selected day, its
 * accompany, start point, end point and route rows, all read from an activity-scoped
 * ZaltaRoMonthViewModel. onActivityCreated wires it in a fixed order: arguments set status, user
 * and month, the days are built, buttons are bound, LiveData is observed, and on first creation
 * the month is requested through ZaltaRoListV2Task. Server replies come back through onResult,
 * which pushes list data into the view model; the view model's LiveData then drives selectToday,
 * the day adapter and the per-day row rendering. Long-click deletes change the DateInfoModel in
 * place and set it again as the selected day, which redraws the rows. Submit, approve, reject and
 * reset build DTOs from view model state and send them through their tasks, whose replies only
 * show a success dialog or print the error.
 */
package com.dalveno.generic.ui.zaltaRo.v3;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.daldeno.AccompanyWithDialog;
import app.daldeno.RouteManageDialogFragment;
import app.daldeno.StartOrEndPointDialog;
import app.daldeno.ZaltaRoFilterDialogFragment;
import app.daldeno.ZaltaRoMonthViewModel;

import app.pelvenex.ApprovePlanTask;
import app.pelvenex.ApprovePlanV2Task;
import app.pelvenex.ZaltaRoInfoSaveTask;
import app.pelvenex.ZaltaRoListV2Task;

import app.databinding.AccompanyWithListItemBinding;
import app.databinding.KeyValueTableItemBinding;
import app.databinding.StartingOrEndPointDoctorOrChemistListItemBinding;
import app.databinding.TourPlanCalendarFragmentBinding;
import app.databinding.IconTextBinding;
import app.databinding.ZaltaRoBinding;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApprovalListBuilder;
import app.util.UserPrefs;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.dto.ZaltaRoInfoDTO;
import com.dalveno.generic.dto.ZaltaRoStartEndPointDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.ZaltaRoListOthers;
import com.dalveno.generic.response.ZaltaRoListV2ResponseData;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.model.DateInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Also the ResultListener for every task it starts, so each request's reply lands in onResult,
 * where it is told apart by the task's requestCode.
 */
public class ZaltaRoCalendarFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach; row inflation, Picasso placeholders, task creation, dialogs and color
     * lookups all use it.
     */
    private Context context;
    /**
     * False until the first onActivityCreated finishes. The field outlives view recreation, so a
     * later pass neither resets the month nor reloads data the activity-scoped view model already
     * holds.
     */
    private boolean initialized = false;
    private TourPlanCalendarFragmentBinding binding;
    private ZaltaRoMonthViewModel viewModel;
    private ZaltaRoDayAdapter adapter;
    /**
     * Guards onTourInfoChanged so that a ZaltaRoInfo value is applied once per list load; onResult
     * and onResetRequested clear it before new data arrives.
     */
    private boolean infoSent = false;

    /**
     * Taps in the day strip go to updateDayFromData, which updates day editability in the view
     * model and then selects the day.
     */
    private final ZaltaRoDayAdapter.DayClickListener dayClickListener = this::updateDayFromData;

    public ZaltaRoCalendarFragment() {

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.tour_plan_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the filter item is handled here; any other id returns false so the host activity or
        // other fragments can handle it.
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterDialog();
                break;
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.tour_plan_calendar_fragment, container, false);
        // Lets LiveData expressions in the data-bound layout update while this view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope means the month's days, selection and flags survive this fragment's view
        // being destroyed and rebuilt.
        viewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoMonthViewModel.class);
        binding.setViewModel(viewModel);
        // arguments
        readArguments();
        // init calendar
        initCalendarMonth();
        // build days
        viewModel.buildDaysOfMonth();
        // bind click listeners
        bindClickListeners();
        // observe data
        observeData();
        // reload data
        if (!initialized) {
            // Only the first pass fetches; a recreated view just re-observes what the view model
            // already holds.
            reloadData();
        }
        initialized = true;
        // The adapter is created after the observers are registered. LiveData delivers to the view
        // lifecycle owner only once it is started, which comes after this method returns, so
        // onTourDataChanged and selectToday find the adapter in place.
        setupDayList();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Long-click on a route card. It returns true even when editing is off, so the press is always
     * consumed. The market name, or empty text when the market or its name is missing, goes to the
     * confirm dialog; confirming calls deleteZaltaRo with the row's captured position.
     */
    private boolean onZaltaRoLongClick(boolean canEdit, ZaltaRoDTO element, List<ZaltaRoDTO> list, int index, DateInfoModel model, View view) {
        if (canEdit) {
            String marketName = null;
            if (element.getMarket() != null) {
                marketName = element.getMarket().getName();
                if (!CollectionUtils.hasText(marketName)) {
                    marketName = "";
                }
            } else {
                marketName = "";
            }
            DialogUtils.showConfirmDialog(context, marketName, (dialog, which) -> deleteZaltaRo(element, list, index, model, dialog, which));
        }
        return true;
    }

    /**
     * Same flow as onZaltaRoLongClick for an accompany row, labelled with the accompanying user's
     * name or empty text when that user or name is missing.
     */
    private boolean onAccompanyWithLongClick(boolean canEdit, ZaltaRoAccompanyWithDTO element, List<ZaltaRoAccompanyWithDTO> list, int index, DateInfoModel model, View view) {
        if (canEdit) {
            String userName = null;
            if (element.getAccompanyWith() != null) {
                userName = element.getAccompanyWith().getName();
                if (!CollectionUtils.hasText(userName)) {
                    userName = "";
                }
            } else {
                userName = "";
            }
            DialogUtils.showConfirmDialog(context, userName, (dialog, which) -> {
                deleteAccompanyWith(element, list, index, model, dialog, which);
            });
        }
        return true;
    }

    /**
     * The name was resolved when the row was drawn; confirming clears only the side given by
     * start.
     */
    private boolean onStartEndPointLongClick(boolean canEdit, String name, boolean start, ZaltaRoStartEndPointDTO element, DateInfoModel model, View view) {
        if (canEdit) {
            DialogUtils.showConfirmDialog(context, name, (dialog, which) -> {
                clearStartEndPoint(start, element, model, dialog, which);
            });
        }
        return true;
    }

    @Override
    public void onResult(Result result) {
        // A null result is ignored with no dialog.
        if (result == null) {
            return;
        }
        // Each branch turns an ErrorResult, or a failed cast, into an exception that is only
        // printed; no error dialog is shown and view model state stays as it was.
        Exception parsingException = null;
        if (CollectionUtils.isSameType(result.getType(), ZaltaRoListV2Task.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                ZaltaRoListV2ResponseData resultData = (ZaltaRoListV2ResponseData) result.getData();
                // Cleared before applying so that onTourInfoChanged applies the next ZaltaRoInfo
                // value once more.
                infoSent = false;
                viewModel.applyZaltaRoData(resultData);
            } catch (Exception ex) {
                parsingException = ex;
            }
        } else if (CollectionUtils.isSameType(result.getType(), ZaltaRoInfoSaveTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception ex) {
                parsingException = ex;
            }
        } else if (CollectionUtils.isSameType(result.getType(), ApprovePlanTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // A Boolean reply picks the message: true gives the approve message, false the
                // reject message, and null keeps the generic operation message.
                Boolean data = (Boolean) result.getData();
                int message = R.string.operation_successful;
                if (CollectionUtils.isTrue(data)) {
                    message = R.string.approve_successful;
                } else if (CollectionUtils.isFalse(data)) {
                    message = R.string.reject_successful;
                }
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, message);
            } catch (Exception ex) {
                parsingException = ex;
            }
        } else if (CollectionUtils.isSameType(result.getType(), ApprovePlanV2Task.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Any non-error reply to the reset request shows the reset message.
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.reset_successful);
            } catch (Exception ex) {
                parsingException = ex;
            }
        }
        if (parsingException != null) {
            parsingException.printStackTrace();
        }
    }

    /**
     * Posted so the scroll runs after the RecyclerView has laid out items just given to the
     * adapter; an offset of 0 puts that day at the start edge of the horizontal strip.
     */
    private void scrollToDay(int position) {
        if (adapter.getItemCount() >= position) {
            binding.dayRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.dayRecyclerView.getLayoutManager();
                    // Without a layout manager there is nothing to scroll.
                    if (layoutManager == null) {
                        return;
                    }
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            });
        }
    }

    /**
     * Each observeX helper ties one view model LiveData to a handler on the view lifecycle, so
     * observers are dropped when the view is destroyed and added again on the next
     * onActivityCreated.
     */
    private void observeTourList(LiveData<List<DateInfoModel>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onTourDataChanged);
    }

    private void observeSelectedDay(LiveData<DateInfoModel> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onTourDayChanged);
    }

    private void observeTourInfo(LiveData<ZaltaRoInfoDTO> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onTourInfoChanged);
    }

    private void observeOthers(LiveData<ZaltaRoListOthers> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::renderOthers);
    }

    private void observeKeyValues(LiveData<Map<String, String>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::renderKeyValues);
    }

    private void observeOptionalFlag(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onOptionalFlagChanged);
    }

    private void observeCalendar(LiveData<Calendar> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onCalendarChanged);
    }

    private void observeEditableFlag(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onRouteFlagChanged);
    }

    private void observeEditModeFlag(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onRouteRefreshed);
    }

    private void observeResetFlag(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onResetRequested);
    }

    private void onCalendarChanged(Calendar calendar) {
    }

    /**
     * Route, accompany and start/end rows capture the editable flag when they are built, so a
     * change to it requires rebuilding them.
     */
    private void onRouteFlagChanged(Boolean b) {
        renderDaySections(viewModel.getSelectedDay().getValue());
    }

    /**
     * Uses the current selected day, which may be null before any load; renderDaySections then
     * only clears the sections.
     */
    private void onRouteRefreshed(Boolean b) {
        renderDaySections(viewModel.getSelectedDay().getValue());
    }

    /**
     * Driven by the confirmed flag. Setting it back to false first means the resulting emission
     * does nothing and an observer attached later sees false, so the reload runs once per true
     * value.
     */
    private void onResetRequested(Boolean b) {
        if (b) {
            viewModel.setConfirmed(Boolean.FALSE);
            infoSent = false;
            // Clears the view model's data and requests the month again; infoSent was cleared so
            // the next info value is applied.
            reloadData();
        }
    }

    private void onOptionalFlagChanged(Boolean b) {
    }

    /**
     * selectToday runs first and calls setSelectedPosition on the adapter before updateDayAdapter
     * hands the adapter this list.
     */
    private void onTourDataChanged(List<DateInfoModel> list) {
        // select *today*
        selectToday(list);
        // update day list adapter
        updateDayAdapter(list);
    }

    /**
     * Runs for every change of the selected day, including those caused by deletes, day taps and
     * selectToday.
     */
    private void onTourDayChanged(DateInfoModel model) {
        if (adapter != null) {
            adapter.updateSelected(model);
        }
        if (model != null && model.getDate() != null) {
            // A clone, so the month value and the day's date are separate Calendar objects and
            // changing one does not move the other.
            viewModel.setSelectedMonth((Calendar) model.getDate().clone());
        }
        renderDaySections(model);
        // update flags
        updateFlags(model);
    }

    /**
     * Every section clears its container first, so calling this again does not duplicate rows; a
     * null model leaves all four sections empty.
     */
    private void renderDaySections(DateInfoModel model) {
        // update accompany with list
        renderAccompanyList(model);
        // render start point
        renderStartEndPoint(model, true);
        // render end point
        renderStartEndPoint(model, false);
        // update route list
        renderRouteList(model);
    }

    /**
     * Only the first value after each list load is applied; later values are ignored until
     * infoSent is cleared again.
     */
    private void onTourInfoChanged(ZaltaRoInfoDTO response) {
        if (!infoSent) {
            viewModel.applyZaltaRoInfo(response);
            infoSent = true;
        }
    }

    /**
     * Draws one row per accompany entry that is present and not flagged deleted, then tells the
     * view model whether no row was drawn.
     */
    private void renderAccompanyList(DateInfoModel model) {
        boolean isEmpty = true;
        binding.accompanyWithListLayout.removeAllViews();
        if (model != null) {
            List<ZaltaRoAccompanyWithDTO> list = model.getAccompanyWithList();
            if (CollectionUtils.isNotEmpty(list)) {
                isEmpty = true;
                for (int i = 0, n = list.size(); i < n; i++) {
                    ZaltaRoAccompanyWithDTO element = list.get(i);
                    // Null entries and those the isNotTrue check rejects are skipped but keep
                    // their index, so each drawn row's captured position still matches the full
                    // list.
                    if (element == null || !CollectionUtils.isNotTrue(element.getDeleted())) {
                        continue;
                    }
                    isEmpty = false;
                    AccompanyWithListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.accompany_with_list_item, null, false);
                    itemBinding.setZaltaRoAccompany(element);
                    // canEdit is captured when the row is built. onRouteFlagChanged and
                    // onRouteRefreshed rebuild these rows when either flag changes.
                    boolean canEdit = CollectionUtils.isTrue(viewModel.getDayEditable().getValue()) && CollectionUtils.isTrue(viewModel.getEditEnabled().getValue());
                    // i indexes the full list, skipped entries included, so deleteAccompanyWith
                    // can remove by this position.
                    final int position = i;
                    final boolean canEditFinal = canEdit;
                    // long click to delete
                    itemBinding.container.setOnLongClickListener(view -> {
                        return onAccompanyWithLongClick(canEditFinal, element, list, position, model, view);
                    });
                    binding.accompanyWithListLayout.addView(itemBinding.getRoot());
                }
            }
        }
        // True when no row was drawn, which covers a null day, an empty list or a list holding
        // only deleted entries.
        viewModel.setCanEditDetails(isEmpty);
    }

    /**
     * An entry without an id was never saved, so it is dropped from the list. A saved entry is
     * only flagged deleted so that buildZaltaRoInfo still sends it. Setting the day again
     * triggers onTourDayChanged, which rebuilds the rows and their captured positions.
     */
    private void deleteAccompanyWith(ZaltaRoAccompanyWithDTO element, List<ZaltaRoAccompanyWithDTO> list, int position, DateInfoModel model, DialogInterface dialog, int which) {
        if (element.getId() == null) {
            // For example, with [saved A flagged deleted, unsaved B], B's row holds position 1 and
            // list.remove(1) leaves [A].
            list.remove(position);
        } else {
            element.setDeleted(Boolean.TRUE);
        }
        model.setAccompanyWithList(list);
        viewModel.setSelectedDay(model);
    }

    /**
     * Clears the approval area first; a null value leaves it empty.
     */
    private void renderOthers(ZaltaRoListOthers response) {
        binding.approvalInclude.contentContainer.removeAllViews();
        if (response != null) {
            ApprovalListBuilder.build(context, binding.approvalInclude.contentContainer, response.getApprovalList());
        }
    }

    /**
     * Selecting the clicked day runs onTourDayChanged, which makes its date the selected month.
     */
    private void updateDayFromData(DateInfoModel model) {
        if (model == null) {
            return;
        }
        viewModel.updateDayEditable(model);
        viewModel.setSelectedDay(model);
    }

    private void setupDayList() {
        // Horizontal and not reversed, so days run left to right in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.dayRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is made each time the view is built; it holds no days until
        // onTourDataChanged sets them.
        adapter = new ZaltaRoDayAdapter(context, dayClickListener);
        binding.dayRecyclerView.setAdapter(adapter);
    }

    /**
     * Each route that is present and not flagged deleted becomes a card that lists its doctors and
     * chemists under a collapsed summary line; null or deleted routes keep their index for
     * position-based deletes.
     */
    private void renderRouteList(DateInfoModel model) {
        binding.routeListLayout.removeAllViews();
        if (model != null) {
            List<ZaltaRoDTO> list = model.getZaltaRoList();
            if (CollectionUtils.isNotEmpty(list)) {
                for (int i = 0, n = list.size(); i < n; i++) {
                    ZaltaRoDTO element = list.get(i);
                    if (element == null || !CollectionUtils.isNotTrue(element.getDeleted())) {
                        continue;
                    }
                    ZaltaRoBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tour_plan_rout_list_item, null, false);
                    itemBinding.setZaltaRo(element);
                    // Counts are list sizes, so a null doctor or chemist entry is counted but gets
                    // no row.
                    int doctorCount = 0, chemistCount = 0;
                    if (CollectionUtils.isNotEmpty(element.getDoctorList())) {
                        doctorCount = element.getDoctorList().size();
                        for (DoctorDTO d : element.getDoctorList()) {
                            if (d == null) {
                                continue;
                            }
                            // Joined degrees fill the doctor row's subtitle; chemist rows use the
                            // address there instead.
                            String degreeText = formatDegrees(d.getDoctorDegreeList());
                            String imageUrl = d.getImage();
                            addDoctorOrChemistRow(itemBinding.doctorListLayout, d.getName(), degreeText, imageUrl, true);
                        }
                    }
                    if (CollectionUtils.isNotEmpty(element.getChemistList())) {
                        chemistCount = element.getChemistList().size();
                        for (ChemistDTO c : element.getChemistList()) {
                            if (c == null) {
                                continue;
                            }
                            String imageUrl = c.getImage();
                            addDoctorOrChemistRow(itemBinding.chemistListLayout, c.getName(), c.getAddress(), imageUrl, false);
                        }
                    }
                    // With nothing to list, the summary, both toggle buttons and the details area
                    // stay hidden, so only the data-bound route fields show.
                    if (doctorCount == 0 && chemistCount == 0) {
                        itemBinding.expandButton.setVisibility(View.GONE);
                        itemBinding.summaryText.setVisibility(View.GONE);
                        itemBinding.collapseButton.setVisibility(View.GONE);
                        itemBinding.detailsLayout.setVisibility(View.GONE);
                    }
                    // For example, 2 doctors and 0 chemists gives "2 Doctors, 0 Chemist".
                    String countText = doctorCount + " Doctors, " + chemistCount + " Chemist";
                    itemBinding.summaryText.setText(countText);
                    setCountLabel(R.color.colorListTitleText, "Doctors", R.color.colorListTitleCountText, itemBinding.doctorTitle, doctorCount);
                    setCountLabel(R.color.colorListTitleText, "Chemist", R.color.colorListTitleCountText, itemBinding.chemistTitle, chemistCount);

                    // Both listeners capture this card's own binding, so each card expands and
                    // collapses on its own.
                    itemBinding.expandButton.setOnClickListener(view -> expandDoctorList(itemBinding, view));

                    itemBinding.collapseButton.setOnClickListener(view -> collapseDoctorList(itemBinding, view));

                    boolean canEdit = CollectionUtils.isTrue(viewModel.getDayEditable().getValue()) && CollectionUtils.isTrue(viewModel.getEditEnabled().getValue());
                    final int position = i;
                    final boolean canEditFinal = canEdit;
                    // long click to delete
                    itemBinding.routeCard.setOnLongClickListener(view -> {
                        return onZaltaRoLongClick(canEditFinal, element, list, position, model, view);
                    });
                    // A plain click opens route management with editMode false for the selected
                    // month; the clicked route itself is not passed.
                    itemBinding.routeCard.setOnClickListener(this::onRouteClick);
                    binding.routeListLayout.addView(itemBinding.getRoot());
                }
            }
        }
    }

    private void onRouteClick(View view) {
        showRouteManage(false);
    }

    // show the doctor/chemist details and hide the summary
    private static void expandDoctorList(ZaltaRoBinding itemBinding, View view) {
        itemBinding.expandButton.setVisibility(View.GONE);
        itemBinding.summaryText.setVisibility(View.GONE);
        itemBinding.collapseButton.setVisibility(View.VISIBLE);
        itemBinding.detailsLayout.setVisibility(View.VISIBLE);
    }

    // hide the doctor/chemist details and show the summary
    private static void collapseDoctorList(ZaltaRoBinding itemBinding, View view) {
        itemBinding.expandButton.setVisibility(View.VISIBLE);
        itemBinding.summaryText.setVisibility(View.VISIBLE);
        itemBinding.collapseButton.setVisibility(View.GONE);
        itemBinding.detailsLayout.setVisibility(View.GONE);
    }

    /**
     * Same rule as deleteAccompanyWith: a route with a null id is removed by its captured
     * position, a saved one is flagged deleted so the submit payload still carries it, and setting
     * the day again redraws the cards.
     */
    private void deleteZaltaRo(ZaltaRoDTO element, List<ZaltaRoDTO> list, int position, DateInfoModel model, DialogInterface dialog, int w) {
        if (element.getId() == null) {
            list.remove(position);
        } else {
            element.setDeleted(Boolean.TRUE);
        }
        model.setZaltaRoList(list);
        viewModel.setSelectedDay(model);
    }

    /**
     * Shared by doctor and chemist rows. isDoctor only picks the placeholder drawable shown while
     * the image loads; a failed load shows the sync-problem drawable, and every loaded image is
     * circle-cropped.
     */
    private void addDoctorOrChemistRow(LinearLayout layout, String name, String address, String image, boolean isDoctor) {
        IconTextBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tour_plan_doctor_or_chemist_list_item, null, false);
        int drawable = isDoctor ? R.drawable.ic_doctor_new : R.drawable.ic_chemist;
        Picasso.get().load(CollectionUtils.toFullUrl(image)).placeholder(drawable).error(R.drawable.baseline_sync_problem_24).transform(new CircleCropTransform()).into(itemBinding.icon);
        itemBinding.setTitle(name);
        itemBinding.setSubtitle(address);
        layout.addView(itemBinding.getRoot());
    }

    /**
     * Collects the names of degrees that are present, in list order, and joins them with
     * CollectionUtils.join; a null or empty list joins an empty list.
     */
    private String formatDegrees(List<DoctorDegreeDTO> list) {
        List<String> strings = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            strings = new ArrayList<>();
            for (DoctorDegreeDTO element : list) {
                if (element == null || element.getDegree() == null) {
                    continue;
                }
                strings.add(element.getDegree().getName());
            }
        }
        return CollectionUtils.join(strings);
    }

    /**
     * Each call handles one side of the day's single start/end DTO: it clears that side's
     * container and draws at most one row, for the doctor when set, otherwise for the chemist.
     */
    private void renderStartEndPoint(DateInfoModel model, boolean isStart) {
        // clear rendered items
        if (isStart) binding.startPointLayout.removeAllViews();
        else binding.endPointLayout.removeAllViews();
        if (model == null) {
            return;
        }
        ZaltaRoStartEndPointDTO element = model.getStartEndPoint();
        if (element == null) {
            return;
        }
        StartingOrEndPointDoctorOrChemistListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.starting_or_end_point_doctor_or_chemist_list_item, null, false);
        boolean hasStartPoint = (element.getStartDoctor() != null || element.getStartChemist() != null);
        boolean hasEndPoint = (element.getEndDoctor() != null || element.getEndChemist() != null);
        // Leaves this side's container empty when it has neither doctor nor chemist.
        if (isStart ? !hasStartPoint : !hasEndPoint) return;
        String name = "";
        String imageUrl = "";
        boolean isDoctor = false;
        if (isStart && hasStartPoint) {
            // When a side has both a doctor and a chemist, the doctor is shown.
            isDoctor = element.getStartDoctor() != null;
            name = isDoctor ? element.getStartDoctor().getName() : element.getStartChemist().getName();
            imageUrl = isDoctor ? element.getStartDoctor().getImage() : element.getStartChemist().getImage();
        } else if (!isStart && hasEndPoint) {
            isDoctor = element.getEndDoctor() != null;
            name = isDoctor ? element.getEndDoctor().getName() : element.getEndChemist().getName();
            imageUrl = isDoctor ? element.getEndDoctor().getImage() : element.getEndChemist().getImage();
        }
        int drawable = isDoctor ? R.drawable.ic_doctor_new : R.drawable.ic_chemist;
        itemBinding.setName(name);
        Picasso.get().load(CollectionUtils.toFullUrl(imageUrl)).placeholder(drawable).error(R.drawable.baseline_sync_problem_24).transform(new CircleCropTransform()).into(itemBinding.imageView);

        boolean canEdit = CollectionUtils.isTrue(viewModel.getDayEditable().getValue()) && CollectionUtils.isTrue(viewModel.getEditEnabled().getValue());
        final String nameFinal = name;
        final boolean canEditFinal = canEdit;
        // long click to delete
        itemBinding.itemLayout.setOnLongClickListener(view -> {
            // isStart and element are captured so a long-click clears the same side this row
            // shows.
            return onStartEndPointLongClick(canEditFinal, nameFinal, isStart, element, model, view);
        });
        if (isStart) binding.startPointLayout.addView(itemBinding.getRoot());
        else binding.endPointLayout.addView(itemBinding.getRoot());
    }

    /**
     * Only one side is cleared. The DTO stays on the day, so the other side survives and the point
     * is still sent by buildZaltaRoInfo.
     */
    private void clearStartEndPoint(boolean isStart, ZaltaRoStartEndPointDTO element, DateInfoModel model, DialogInterface dialog, int which) {
        if (isStart) {
            element.setStartDoctor(null);
            element.setStartChemist(null);
        } else {
            element.setEndDoctor(null);
            element.setEndChemist(null);
        }
        model.setStartEndPoint(element);
        viewModel.setSelectedDay(model);
    }

    /**
     * Flattens every day of the month into one payload of three lists. Entries flagged deleted are
     * included, which is how deletions reach the server. The DTOs are the same objects the days
     * hold, stamped in place with their day's date and one shared UserDTO.
     */
    private ZaltaRoInfoDTO buildZaltaRoInfo() {
        ZaltaRoInfoDTO info = new ZaltaRoInfoDTO();
        UserDTO selectedUser = new UserDTO();
        // The user from the arguments when one was given, otherwise the id stored in UserPrefs.
        selectedUser.setId(viewModel.getSelectedUserId() != null ? viewModel.getSelectedUserId() : UserPrefs.getUserId(context));
        List<ZaltaRoDTO> zaltaRoList = new ArrayList<>();
        List<ZaltaRoAccompanyWithDTO> accompanyWithList = new ArrayList<>();
        List<ZaltaRoStartEndPointDTO> startEndPointList = new ArrayList<>();
        // A null or empty day list yields an info holding three empty lists.
        List<DateInfoModel> modelList = viewModel.getDays().getValue();
        if (CollectionUtils.isNotEmpty(modelList)) {
            for (DateInfoModel model : modelList) {
                if (model == null) {
                    continue;
                }
                List<ZaltaRoDTO> list = model.getZaltaRoList();
                List<ZaltaRoAccompanyWithDTO> list2 = model.getAccompanyWithList();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (ZaltaRoDTO t : list) {
                        if (t == null) {
                            continue;
                        }
                        t.setTourDate(DateUtils.toDate(model.getDate()));
                        t.setUser(selectedUser);
                        zaltaRoList.add(t);
                    }
                }
                if (CollectionUtils.isNotEmpty(list2)) {
                    for (ZaltaRoAccompanyWithDTO a : list2) {
                        if (a == null) {
                            continue;
                        }
                        a.setTourDate(DateUtils.toDate(model.getDate()));
                        a.setUser(selectedUser);
                        accompanyWithList.add(a);
                    }
                }
                // At most one start/end DTO per day is added, and a DTO whose two sides were both
                // cleared is still sent.
                if (model.getStartEndPoint() != null) {
                    ZaltaRoStartEndPointDTO point = model.getStartEndPoint();
                    point.setTourDate(DateUtils.toDate(model.getDate()));
                    point.setUser(selectedUser);
                    startEndPointList.add(point);
                }
            }
        }
        info.setZaltaRoList(zaltaRoList);
        info.setAccompanyWithList(accompanyWithList);
        info.setStartEndPointList(startEndPointList);
        return info;
    }

    /**
     * One two-column row per map entry, in the map's iteration order; a null or empty map leaves
     * the table empty.
     */
    private void renderKeyValues(Map<String, String> map) {
        binding.keyValueLayout.removeAllViews();
        if (CollectionUtils.isNotEmptyMap(map)) {
            for (String key : map.keySet()) {
                KeyValueTableItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.key_value_table_item, null, false);
                itemBinding.setFirstText(key);
                itemBinding.setSecondText(map.get(key));
                binding.keyValueLayout.addView(itemBinding.getRoot());
            }
        }
    }

    private void onApproveClick() {
        submitApproval(Boolean.TRUE);
    }

    private void onRejectClick() {
        submitApproval(Boolean.FALSE);
    }

    private void onSubmitPlan() {
        submitZaltaRo();
    }

    private void onResetPlan() {
        sendResetPlan();
    }

    /**
     * Sends the approve or reject decision for the selected month and user; the reply is handled
     * in onResult's ApprovePlanTask branch.
     */
    private void submitApproval(Boolean approved) {
        ApprovePlanDTO dto = new ApprovePlanDTO();
        Calendar month = viewModel.getMonthSelection().getValue();
        if (month != null) {
            // Calendar.MONTH is zero-based, so March (2) is sent as 3. With no month selected,
            // month and year are left unset.
            dto.setMonth(month.get(Calendar.MONTH) + 1);
            dto.setYear(month.get(Calendar.YEAR));
        }
        UserDTO selectedUser = new UserDTO();
        selectedUser.setId(viewModel.getSelectedUserId() != null ? viewModel.getSelectedUserId() : UserPrefs.getUserId(context));
        dto.setUser(selectedUser);
        dto.setApproved(approved);
        new ApprovePlanTask(context, this).approvePlan(dto, approved);
    }

    /**
     * Submits the whole month as built by buildZaltaRoInfo; a non-error reply shows a success
     * dialog in onResult.
     */
    private void submitZaltaRo() {
        new ZaltaRoInfoSaveTask(context, this).saveZaltaRoInfo(buildZaltaRoInfo());
    }

    /**
     * Sends the same month and user as submitApproval but no approved value, through
     * ApprovePlanV2Task, whose reply shows the reset message.
     */
    private void sendResetPlan() {
        ApprovePlanDTO dto = new ApprovePlanDTO();
        Calendar month = viewModel.getMonthSelection().getValue();
        if (month != null) {
            dto.setMonth(month.get(Calendar.MONTH) + 1);
            dto.setYear(month.get(Calendar.YEAR));
        }
        UserDTO selectedUser = new UserDTO();
        selectedUser.setId(viewModel.getSelectedUserId() != null ? viewModel.getSelectedUserId() : UserPrefs.getUserId(context));
        dto.setUser(selectedUser);
        new ApprovePlanV2Task(context, this).submitApproval(dto);
    }

    /**
     * Requests the selected month for the selected user, passing a null user id unchanged. Mode is
     * always 2; the period type is 2 only when the status from the arguments is 2, otherwise 1.
     */
    private void loadZaltaRoList() {
        ZaltaRoListV2Task task = new ZaltaRoListV2Task(context, this);
        task.setUserId(viewModel.getSelectedUserId());
        task.setMode(2);
        task.setPeriodType(viewModel.getZaltaRoStatus() != 2 ? 1 : 2);
        task.setDate(viewModel.getMonthSelection().getValue());
        task.loadNextPage();
    }

    /**
     * TYPE defaults to 0. A user id is read only when TYPE is 3 and FIELD_FORCE_ID is present, and
     * a month only when TYPE is 2 and CALENDAR_KEY is present. Status and user id are always
     * written, so a missing id clears any earlier one.
     */
    private void readArguments() {
        int status = 0;
        Long userId = null;
        if (getArguments() != null) {
            status = getArguments().getInt("TYPE", 0);
            if (status == 3 && getArguments().containsKey("FIELD_FORCE_ID")) {
                userId = getArguments().getLong("FIELD_FORCE_ID");
            }
            if (status == 2 && getArguments().containsKey("CALENDAR_KEY")) {
                Calendar calendar = (Calendar) getArguments().getSerializable("CALENDAR_KEY");
                viewModel.setMonthSelection(calendar);
            }
        }
        viewModel.setZaltaRoStatus(status);
        viewModel.setSelectedUserId(userId);
    }

    /**
     * On first creation, any status other than 2 starts at day 1 of the current month, keeping the
     * current time of day; on the 17th, for example, the month is set to the 1st. Status 2 keeps
     * the month read from the arguments, and later passes keep the month the view model already
     * holds.
     */
    private void initCalendarMonth() {
        if (!initialized && viewModel.getZaltaRoStatus() != 2) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            viewModel.setMonthSelection(calendar);
        }
    }

    /**
     * Views are new on each onActivityCreated, so the handlers are bound again every time.
     */
    private void bindClickListeners() {
        binding.approveRejectInclude.approveButton.setOnClickListener(this::onApproveButtonClick);
        binding.approveRejectInclude.rejectButton.setOnClickListener(this::onRejectButtonClick);
        binding.resetButton.setOnClickListener(this::onResetButtonClick);
        binding.submitButton.setOnClickListener(this::onSubmitButtonClick);
        // startPointButton and startPointIcon open the point dialog for the start side (isStart
        // true); endPointButton and endPointIcon open it for the end side.
        binding.startPointButton.setOnClickListener(this::onStartPointAddClick);
        binding.endPointButton.setOnClickListener(this::onStartPointRemoveClick);
        binding.startPointIcon.setOnClickListener(this::onEndPointAddClick);
        binding.endPointIcon.setOnClickListener(this::onEndPointRemoveClick);
        // Both accompany controls open the same dialog, and both route controls open route
        // management in edit mode.
        binding.accompanyWithButton.setOnClickListener(this::onAccompanyMenuClick);
        binding.accompanyWithIcon.setOnClickListener(this::onAccompanyFabClick);
        binding.routeButton.setOnClickListener(this::onRouteEditClick);
        binding.routeIcon.setOnClickListener(this::onRouteAddClick);
        // The three show/hide pairs set the accompany, visit and plan flags to true or false.
        binding.showAccompanyWithButton.setOnClickListener(this::onShowAllClick);
        binding.hideAccompanyWithButton.setOnClickListener(this::onHideAllClick);
        binding.showVisitButton.setOnClickListener(this::onEnableOptionClick);
        binding.hideVisitButton.setOnClickListener(this::onDisableOptionClick);
        binding.showPlanButton.setOnClickListener(this::onEnableFilterClick);
        binding.hidePlanButton.setOnClickListener(this::onDisableFilterClick);
    }

    private void onSubmitButtonClick(View view) {
        onSubmitPlan();
    }

    private void onRejectButtonClick(View view) {
        onRejectClick();
    }

    private void onApproveButtonClick(View view) {
        onApproveClick();
    }

    private void onResetButtonClick(View view) {
        onResetPlan();
    }

    private void onAccompanyMenuClick(View view) {
        showAccompanyWithDialog();
    }

    private void onAccompanyFabClick(View view) {
        showAccompanyWithDialog();
    }

    private void onStartPointAddClick(View view) {
        showStartPoint(true);
    }

    private void onStartPointRemoveClick(View view) {
        showStartPoint(false);
    }

    private void onEndPointAddClick(View view) {
        showStartPoint(true);
    }

    private void onEndPointRemoveClick(View view) {
        showStartPoint(false);
    }

    private void onRouteEditClick(View view) {
        showRouteManage(true);
    }

    private void onRouteAddClick(View view) {
        showRouteManage(true);
    }

    /**
     * Opens only with an Activity context; the dialog gets the selected month, which follows the
     * selected day.
     */
    private void showAccompanyWithDialog() {
        if (context instanceof Activity) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            AccompanyWithDialog.newInstance(viewModel.getSelectedMonth()).show(ft, "Accompany With");
        }
    }

    /**
     * These toggles only set view model flags; updateFlags overwrites all three from the next
     * selected day.
     */
    private void onDisableOptionClick(View view) {
        viewModel.setCanEditVisit(Boolean.FALSE);
    }

    private void onEnableOptionClick(View view) {
        viewModel.setCanEditVisit(Boolean.TRUE);
    }

    private void onHideAllClick(View view) {
        viewModel.setCanEditAccompany(Boolean.FALSE);
    }

    private void onShowAllClick(View view) {
        viewModel.setCanEditAccompany(Boolean.TRUE);
    }

    private void onDisableFilterClick(View view) {
        viewModel.setCanEditPlan(Boolean.FALSE);
    }

    private void onEnableFilterClick(View view) {
        viewModel.setCanEditPlan(Boolean.TRUE);
    }

    /**
     * Clears the view model's data first, then requests the month; the reply arrives in onResult.
     */
    private void reloadData() {
        viewModel.resetZaltaRoData();
        loadZaltaRoList();
    }

    /**
     * Shown through the child fragment manager, so the dialog is tied to this fragment.
     */
    private void showFilterDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ZaltaRoFilterDialogFragment.newInstance().show(ft, "filter");
    }

    /**
     * Set from the selected day: the accompany flag is true when the day has any accompany
     * entries, deleted ones included, and the visit and plan flags follow the day's own flags.
     */
    private void updateFlags(DateInfoModel model) {
        if (model != null) {
            viewModel.setCanEditAccompany(CollectionUtils.isNotEmpty(model.getAccompanyWithList()));
            viewModel.setCanEditVisit(CollectionUtils.isTrue(model.getVisitFlag()));
            viewModel.setCanEditPlan(CollectionUtils.isTrue(model.getPlanFlag()));
        }
    }

    /**
     * Selects the day whose date is today, or the first day when the list does not hold today.
     * Every other day has its selected flag cleared, so exactly one day is marked.
     */
    private void selectToday(List<DateInfoModel> list) {
        // A null or empty list selects nothing and leaves the adapter untouched.
        if (list != null && !list.isEmpty()) {
            Calendar today = Calendar.getInstance();
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                Calendar date = list.get(i).getDate();
                // Comparing year and day-of-year matches calendar days while ignoring the time of
                // day.
                if (date != null && date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        && date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    index = i;
                    break;
                }
            }
            DateInfoModel selected = list.get(index);
            viewModel.updateDayEditable(selected);
            viewModel.setSelectedDay(selected);
            for (int i = 0; i < list.size(); i++) {
                DateInfoModel model = list.get(i);
                model.setSelected(index == i);
            }
            // The adapter is used without a null check, so this relies on setupDayList having
            // created it before the first list is delivered.
            adapter.setSelectedPosition(index);
        }
    }

    /**
     * Builds "label (count)" with the label at 1.1x size in the titleStyle color and the count at
     * 0.9x in the countStyle color, both given as color resource ids; label Doctors with count 3
     * gives "Doctors (3)". A null view is skipped.
     */
    private void setCountLabel(int titleStyle, String label, int countStyle, TextView textView, int count) {
        if (textView != null) {
            String countPart = count + "";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (CollectionUtils.isNotEmptyText(label)) {
                SpannableString s = new SpannableString(label);
                s.setSpan(new RelativeSizeSpan(1.1f), 0, label.length(), 0);
                s.setSpan(
                        new ForegroundColorSpan(
                                androidx.core.content.ContextCompat.getColor(context, titleStyle)), 0, label.length(), 0);
                builder.append(s);
            }
            if (CollectionUtils.isNotEmptyText(countPart)) {
                builder.append(" ");
                String c = "(" + countPart + ")";
                SpannableString s = new SpannableString(c);
                s.setSpan(new RelativeSizeSpan(0.9f), 0, c.length(), 0);
                s.setSpan(
                        new ForegroundColorSpan(
                                androidx.core.content.ContextCompat.getColor(context, countStyle)), 0, c.length(), 0);
                builder.append(s);
            }
            textView.setText(builder);
        }
    }

    /**
     * editMode is true for the toolbar route controls and false for a route card click; the dialog
     * opens only with an Activity context.
     */
    private void showRouteManage(boolean editMode) {
        if (context instanceof Activity) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            RouteManageDialogFragment.newInstance(viewModel.getSelectedMonth(), editMode).show(ft, "Route Manage");
        }
    }

    /**
     * One dialog serves both sides, told apart by isStart; the tag is "Start Point" for both.
     */
    private void showStartPoint(boolean isStart) {
        if (context instanceof Activity) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            StartOrEndPointDialog.newInstance(viewModel.getSelectedMonth(), isStart).show(ft, "Start Point");
        }
    }

    /**
     * Hands the list to the adapter, then scrolls so today sits a few days in from the start edge.
     * When position 0 holds day 1, the 10th scrolls to position 6, leaving days 7 to 9 before
     * today, and days 1 to 4 scroll to 0.
     */
    private void updateDayAdapter(List<DateInfoModel> list) {
        if (adapter != null) {
            adapter.setItems(list);
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int index = day > 4 ? day - 4 : 0;
            // Today until onTourDayChanged gets the selected day, whose date then becomes the month.
            calendar.set(Calendar.DAY_OF_MONTH, day);
            viewModel.setSelectedMonth(calendar);
            scrollToDay(index);
        }
    }

    /**
     * All ten observers use the view lifecycle; between them, the day list and the selected day
     * drive the day strip and the rows.
     */
    private void observeData() {
        observeCalendar(viewModel.getMonthSelection());
        observeTourInfo(viewModel.getZaltaRoInfo());
        observeSelectedDay(viewModel.getSelectedDay());
        observeTourList(viewModel.getDays());
        observeKeyValues(viewModel.getSummary());
        observeOthers(viewModel.getZaltaRoOthers());
        observeResetFlag(viewModel.getConfirmed());
        observeOptionalFlag(viewModel.getCanEditDetails());
        observeEditableFlag(viewModel.getDayEditable());
        observeEditModeFlag(viewModel.getEditEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity; any other host makes this cast throw.
        HomeActivity homeActivity = (HomeActivity) requireActivity();
        homeActivity.onFragmentResumed();
    }
}
