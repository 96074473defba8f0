/*
 * Edits one selected day of a plan: its start and end point (each a doctor or a chemist), the
 * users who accompany it with their shift, and a RecyclerView of the day's plan entries.
 * onActivityCreated stores the day position in the activity-scoped ZaltaRoStartEndViewModel, loads
 * that day from ZaltaRoListViewModel's day list, copies its start/end point into the
 * fragment-scoped ZaltaRoDetailViewModel, then sets up the adapter and observers. Picks made in
 * doctor, chemist, user and shift dialogs go into ZaltaRoDetailViewModel. The LiveData observers
 * redraw the point rows and the accompany list from it. Saving writes the accompanies and the
 * start/end point back into the selected DateInfoModel and navigates up.
 */
package com.dalveno.generic.ui.zaltaRo;

import app.zaltaro.ZaltaRoAdapter;
import app.zaltaro.ZaltaRoDetailViewModel;
import app.zaltaro.ZaltaRoListViewModel;
import app.zaltaro.ZaltaRoStartEndViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.ListingRecord;
import app.distribution.Doctor;
import app.distribution.ItemRecord;
import app.distribution.UserAccount;
import app.distribution.UserProfile;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.dto.ZaltaRoStartEndPointDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.doctor.DoctorListDialogFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import app.mapper.ChemistMapper;
import app.mapper.DoctorMapper2;
import app.mapper.UserMapper;
import app.mapper.UserRoleMapper;

import app.doctor.ValueViewModel;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.AlertDialogWithRadioButtonBinding;
import app.databinding.ListFilterBinding;
import app.databinding.TextStatusBinding;

import app.util.UserPrefs;

import app.chemist2.ChemistListDialogFragment;
import app.chemist2.SelectedChemistViewModel;

import app.invoice.filter.MultiSelectDialog;

import app.model3.CompetitorItem;
import app.model.DateInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ZaltaRoDetailsFragment extends Fragment {

    /**
     * Set in onAttach and used for every view, dialog and resource built here. The pickers open
     * only when it is an Activity.
     */
    private Context context;
    /**
     * Guards showAccompanyWithDialog so that repeated emissions of the doctors LiveData open the
     * users dialog only once per role-dialog round. showAccompanyWithUserRoleDialog resets it.
     */
    private boolean dialogShowing = false;
    /**
     * Stays null until setupAdapter runs, so observer callbacks that fire earlier check for null
     * first.
     */
    private ZaltaRoAdapter adapter;
    /**
     * Obtained with this fragment as owner, so the start/end picks and the accompany list belong
     * to this screen. The next two are obtained from the activity and shared with other screens.
     */
    private ZaltaRoDetailViewModel zaltaRoViewModel;
    private ZaltaRoStartEndViewModel dayPlanViewModel;
    private ZaltaRoListViewModel planListViewModel;
    /**
     * Inflated in onCreateView. Every method that touches views assumes it is set.
     */
    private ListFilterBinding binding;

    /**
     * Each new start/end point value redraws the point rows through refreshPointViews.
     */
    private void observeStartEndPoint(LiveData<ZaltaRoStartEndPointDTO> dto) {
        dto.observe(getViewLifecycleOwner(), this::onStartEndPointChanged);
    }

    private void setAdapterList(List<ZaltaRoDTO> plans) {
        if (adapter != null) {
            adapter.setTourPlans(plans);
        }
    }

    /**
     * Every call registers one more observer on the shifts LiveData, tied to the view lifecycle.
     * Each registered observer calls showShiftDialog with its own item whenever shifts are
     * emitted.
     */
    private void observeShiftOptions(CompetitorItem item) {
        zaltaRoViewModel.getShifts().observe(getViewLifecycleOwner(), (shifts) -> this.onShiftsLoaded(item, shifts));
    }

    /**
     * Builds a fresh snapshot of all four ends from the view model. Setting it as the start/end
     * LiveData value triggers onStartEndPointChanged.
     */
    private ZaltaRoStartEndPointDTO buildStartEndPoint() {
        ZaltaRoStartEndPointDTO point = new ZaltaRoStartEndPointDTO();
        point.setStartDoctor(zaltaRoViewModel.getDoctor());
        point.setStartChemist(zaltaRoViewModel.getChemist());
        point.setEndDoctor(zaltaRoViewModel.getSecondDoctor());
        point.setEndChemist(zaltaRoViewModel.getSecondChemist());
        return point;
    }

    /**
     * Opens the chemist list for the start end (true) or the end end (false). The listener is
     * attached after show and forwards the pick together with that flag.
     */
    private void showChemistPicker(boolean startPoint) {
        if (context instanceof Activity) {
            SelectedChemistViewModel chemistViewModel = new ViewModelProvider(requireActivity()).get(SelectedChemistViewModel.class);
            // Clears the activity-wide chemist selection before the dialog opens, so the dialog
            // starts with no chemist chosen.
            chemistViewModel.setChemist(null);
            FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
            ChemistListDialogFragment dialog = ChemistListDialogFragment.newInstance();
            dialog.show(fragmentManager, "chemist");
            dialog.setListener((c) -> this.onChemistPicked(startPoint, dialog, c));
        }
    }

    /**
     * Mirrors showChemistPicker for doctors, clearing the activity-wide ValueViewModel value
     * before showing the list.
     */
    private void showDoctorPicker(boolean startPoint) {
        if (context instanceof Activity) {
            ValueViewModel valueViewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
            valueViewModel.setValue(null);
            FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
            DoctorListDialogFragment dialog = DoctorListDialogFragment.newInstance();
            dialog.show(fragmentManager, "doctor");
            dialog.setListener((dr) -> this.onDoctorPicked(startPoint, dialog, dr));
        }
    }

    /**
     * Any exception while writing back is printed and swallowed, so navigateUp still runs. For
     * example, a null day list or an out-of-range position skips the day update but still leaves
     * the screen.
     */
    private void saveZaltaRo() {
        try {
            saveAccompanyList();
            saveStartEndPoint();
            //Update selected day
            DateInfoModel selectedDay = planListViewModel.getDays().getValue().get(dayPlanViewModel.getPosition());
            selectedDay.setTourPlans(dayPlanViewModel.getSelectedDay().getTourPlans());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    /**
     * For the end end, a checked radioPending means doctor and anything else means chemist.
     * restoreStartEndPoints sets these radios the same way.
     */
    private void pickEndPoint() {
        if (binding.radioPending.isChecked()) {
            showDoctorPicker(false);
        } else {
            showChemistPicker(false);
        }
    }

    /**
     * For the start end, a checked radioRejected means doctor and anything else means chemist.
     */
    private void pickStartPoint() {
        if (binding.radioRejected.isChecked()) {
            showDoctorPicker(true);
        } else {
            showChemistPicker(true);
        }
    }

    /**
     * Resolves the day from the stored position, or null when the list is missing or the index is
     * out of range. For example, position -1 (no argument) gives null, and null is still stored as
     * the selected day.
     */
    private void loadSelectedZaltaRo() {
        DateInfoModel selectedDay = null;
        try {
            List<DateInfoModel> models = planListViewModel.getDays().getValue();
            int index = dayPlanViewModel.getPosition();
            selectedDay = models != null && index >= 0 && index < models.size() ? models.get(dayPlanViewModel.getPosition()) : null;
            if (selectedDay != null) {
                // Marks the view model completed exactly when the day already has at least one
                // plan entry.
                boolean editable = CollectionUtils.isNotEmpty(selectedDay.getTourPlans());
                zaltaRoViewModel.setCompleted(editable);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dayPlanViewModel.setSelectedDay(selectedDay);
    }

    private void bindClickListeners() {
        binding.fab.setOnClickListener(this::onFabClicked);
        binding.applyButton.setOnClickListener(this::onSaveClicked);
        binding.filterTop.btnSelect.setOnClickListener(this::onAccompanyWithUserRoleClicked);
        binding.resetButton.setOnClickListener(this::onStartPointClicked);
        binding.clearButton.setOnClickListener(this::onEndPointClicked);
    }

    /**
     * A start/end point already held in the fragment view model, for example after the view is
     * rebuilt, wins over the saved day. Only when it is absent are the ends read from the selected
     * day's stored point.
     */
    private void restoreStartEndPoints() {
        DateInfoModel selectedDay = dayPlanViewModel.getSelectedDay();
        if (zaltaRoViewModel.getStartEndPoint().getValue() != null) {
            ZaltaRoStartEndPointDTO visUpdateFlag = zaltaRoViewModel.getStartEndPoint().getValue();
            zaltaRoViewModel.setDoctor(visUpdateFlag.getStartDoctor());
            zaltaRoViewModel.setSecondDoctor(visUpdateFlag.getEndDoctor());
            zaltaRoViewModel.setChemist(visUpdateFlag.getStartChemist());
            zaltaRoViewModel.setSecondChemist(visUpdateFlag.getEndChemist());
        } else {
            ZaltaRoStartEndPointDTO point = selectedDay == null ? null : selectedDay.getStartEndPoint();
            if (point != null) {
                DoctorDTO startDoctor = point.getStartDoctor();
                DoctorDTO endDoctor = point.getEndDoctor();
                ChemistDTO startChemist = point.getStartChemist();
                ChemistDTO endChemist = point.getEndChemist();

                zaltaRoViewModel.setDoctor(startDoctor);
                zaltaRoViewModel.setSecondDoctor(endDoctor);
                zaltaRoViewModel.setChemist(startChemist);
                zaltaRoViewModel.setSecondChemist(endChemist);
                zaltaRoViewModel.setStartEndPoint(point);

                // A stored start chemist checks radioApproved, otherwise radioRejected. A stored
                // end chemist checks radioAll, otherwise radioPending. This matches how
                // pickStartPoint and pickEndPoint read the radios.
                boolean visUpdateFlag1 = startChemist != null;

                boolean visUpdateFlag2 = endChemist != null;

                (visUpdateFlag1 ? binding.radioApproved : binding.radioRejected).setChecked(true);
                (visUpdateFlag2 ? binding.radioAll : binding.radioPending).setChecked(true);
            }
        }
    }

    private void onShiftsLoaded(CompetitorItem item, List<UserProfile> shifts) {
        showShiftDialog(item, shifts);
    }

    /**
     * A null pick only closes the dialog and leaves both ends unchanged.
     */
    private void onChemistPicked(boolean startPoint, ChemistListDialogFragment dialog, ListingRecord c) {
        if (c != null) {
            if (startPoint) {
                // Choosing a chemist for an end clears that end's doctor, so each end holds at
                // most one of the two after a pick. The start end uses ChemistMapper.toDto and the
                // end end uses toDtoSummary.
                zaltaRoViewModel.setChemist(ChemistMapper.toDto(c));
                zaltaRoViewModel.setDoctor(null);
            } else {
                zaltaRoViewModel.setSecondChemist(ChemistMapper.toDtoSummary(c));
                zaltaRoViewModel.setSecondDoctor(null);
            }
            // Publishing a rebuilt point makes the observer redraw the rows.
            zaltaRoViewModel.setStartEndPoint(buildStartEndPoint());
        }
        dialog.dismiss();
    }

    /**
     * Same flow as onChemistPicked: the doctor replaces that end's chemist, and a null pick only
     * dismisses.
     */
    private void onDoctorPicked(boolean startPoint, DoctorListDialogFragment dialog, Doctor d) {
        if (d != null) {
            if (startPoint) {
                zaltaRoViewModel.setDoctor(DoctorMapper2.toDoctorDto(d));
                zaltaRoViewModel.setChemist(null);
            } else {
                zaltaRoViewModel.setSecondDoctor(DoctorMapper2.toDoctorDto(d));
                zaltaRoViewModel.setSecondChemist(null);
            }
            zaltaRoViewModel.setStartEndPoint(buildStartEndPoint());
        }
        dialog.dismiss();
    }

    private void onFabClicked(View v) {
        navigateToManage();
    }

    private void onSaveClicked(View v) {
        saveZaltaRo();
    }

    private void onAccompanyWithUserRoleClicked(View v) {
        showAccompanyWithUserRoleDialog();
    }

    private void onStartPointClicked(View v) {
        pickStartPoint();
    }

    private void onEndPointClicked(View v) {
        pickEndPoint();
    }

    /**
     * The index comes from renderAccompanyList's counter and is handed straight to the view
     * model's removeAccompany.
     */
    private void removeAccompanyAt(int index, DialogInterface dialog, int w) {
        zaltaRoViewModel.removeAccompany(index);
    }

    /**
     * A long press asks for confirmation titled with the item name before removing it. Returning
     * true marks the long click as consumed.
     */
    private boolean onShiftLongClick(CompetitorItem item, int index, View v) {
        DialogUtils.showConfirmDialog(context, item.getName(), (dialog, w) -> removeAccompanyAt(index, dialog, w));
        return true;
    }

    private void onRemoveEndPoint(boolean isStart, View v) {
        clearPoint(isStart);
    }

    /**
     * Only the first selected entry is used, and only when it carries a user id. It then waits for
     * that user's shifts.
     */
    private void onAccompanyShiftUserSelected(List<?> selected, int position) {
        if (CollectionUtils.isNotEmpty(selected)) {
            CompetitorItem item = (CompetitorItem) selected.get(0);
            if (item != null && item.getUserId() != null) {
                observeShiftOptions(item);
            }
        }
    }

    /**
     * Only the first selected role is used. Its user id is passed to loadStartEndPoint.
     */
    private void onAccompanyUserRoleSelected(List<?> selected, int position) {
        if (CollectionUtils.isNotEmpty(selected)) {
            CompetitorItem item = (CompetitorItem) selected.get(0);
            if (item != null && item.getUserId() != null) {
                zaltaRoViewModel.loadStartEndPoint(item.getUserId());
            }
        }
    }

    private static void dismissDialog(DialogInterface d, int w) {
        d.dismiss();
    }

    /**
     * The radio ids were set to the shift indices in showShiftDialog, so the checked id selects
     * the shift directly. With no radio checked (-1), the first shift is used. For example, with
     * three shifts and the second one checked, id 1 gives shifts.get(1).
     */
    private void onShiftRadioConfirmed(AlertDialogWithRadioButtonBinding dialogBinding, List<UserProfile> shifts,
                                       CompetitorItem item, List<CompetitorItem> selection,
                                       DialogInterface d, int w) {
        int id = dialogBinding.radioGroup.getCheckedRadioButtonId();
        int index = id == -1 ? 0 : id;
        UserProfile s = shifts.get(index);
        if (s != null) {
            // The item's user id and name are overwritten with those of the chosen shift profile
            // before it is stored.
            item.setUserId(s.getId());
            item.setName(s.getName());
        }
        // selection is the view model's current list when one exists, so the item is appended to
        // that same list object and then published again.
        selection.add(item);

        zaltaRoViewModel.setAccompanies(selection);
        d.dismiss();
    }

    /**
     * Runs from the show listener because the dialog's buttons can be fetched only once it is
     * showing.
     */
    private void styleDialogButtons(AlertDialog dialog, DialogInterface d) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorRed));
    }

    private static void onUserRolesLoaded(List<ItemRecord> list) { }

    private void onDetailsChanged(Boolean bool) {
        refreshPointViews();
    }

    /**
     * The same Boolean controls the adapter's approve flag and, through refreshPointViews, whether
     * the point rows are enabled.
     */
    private void onEditableChanged(Boolean editable) {
        if (adapter != null) {
            adapter.setCanApprove(editable);
        }
        refreshPointViews();
    }

    private void onStartEndPointChanged(ZaltaRoStartEndPointDTO dto) {
        refreshPointViews();
    }

    private void navigateToManage() {
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_tour_plan_manage);
    }

    /**
     * Rebuilds the accompany section from scratch on every emission. A null or empty list just
     * leaves it blank.
     */
    private void renderAccompanyList(List<CompetitorItem> list) {
        binding.filterTop.contentContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            int index = 0;
            for (CompetitorItem item : list) {
                if (item != null) {
                    TextView label = new TextView(this.context);
                    String shift = item.getShiftName() + " Shift";
                    label.setText(DialogUtils.formatText(this.context, item.getName() + " - " + shift));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    double itemMargin = context.getResources().getDimension(R.dimen.element_margin);
                    int margin = (int) itemMargin;
                    params.setMargins(margin, margin, margin, margin);
                    label.setLayoutParams(params);

                    // The index counts every non-null item, whether or not its label is shown, and
                    // the long-press handler captures it.
                    final int currentIndex = index;
                    label.setOnLongClickListener((v) -> onShiftLongClick(item, currentIndex, v));

                    // A label is added only when CollectionUtils.isSet reports true for the item's
                    // isDeleted value.
                    boolean exists = CollectionUtils.isSet(item.isDeleted());
                    if (exists) {
                        binding.filterTop.contentContainer.addView(label);
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Both row containers are cleared and rebuilt from the view model's four ends.
     */
    private void refreshPointViews() {
        binding.statusLayout.removeAllViews();
        binding.approvalLayout.removeAllViews();
        boolean b = CollectionUtils.isTrue(dayPlanViewModel.getStartEndPointVisible().getValue());
        boolean c = CollectionUtils.isTrue(planListViewModel.getManageEnabled().getValue());
        // Rows are editable only when the start/end-visible flag and the manage flag are both
        // true. A null value counts as false through isTrue.
        boolean d = b && c;
        DoctorDTO startDoctor = zaltaRoViewModel.getDoctor();
        DoctorDTO endDoctor = zaltaRoViewModel.getSecondDoctor();
        ChemistDTO startChemist = zaltaRoViewModel.getChemist();
        ChemistDTO endChemist = zaltaRoViewModel.getSecondChemist();

        // An end counts as set when it has either a doctor or a chemist. For example, a start
        // chemist with no end gives f true and g false: the start pick button and radios are
        // hidden, the end ones stay visible, and one row goes into statusLayout.
        boolean f = startDoctor != null || startChemist != null;
        boolean g = endDoctor != null || endChemist != null;

        binding.resetButton.setVisibility(f ? View.GONE : View.VISIBLE);
        binding.clearButton.setVisibility(g ? View.GONE : View.VISIBLE);
        binding.radioGroupB.setVisibility(f ? View.GONE : View.VISIBLE);
        binding.radioGroupA.setVisibility(g ? View.GONE : View.VISIBLE);

        if (f || g) {
            if (f) {
                addPointRow(d, startDoctor, true, startChemist);
            }
            if (g) {
                addPointRow(d, endDoctor, false, endChemist);
            }
        }
    }

    /**
     * Must run after loadSelectedZaltaRo because it reads the selected day for the calendar and
     * the entry list. Without a selected day the adapter stays empty.
     */
    private void setupAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new ZaltaRoAdapter(context);
        // The manage and approve flags are seeded from the current LiveData values. Later changes
        // reach the adapter's approve flag through onEditableChanged.
        adapter.setCanManage(planListViewModel.getManageEnabled().getValue());
        adapter.setCanApprove(dayPlanViewModel.getStartEndPointVisible().getValue());
        binding.recyclerView.setAdapter(adapter);
        if (dayPlanViewModel.getSelectedDay() != null) {
            adapter.setCalendar(dayPlanViewModel.getSelectedDay().getCalendar());
        }

        if (dayPlanViewModel.getSelectedDay() != null) {
            List<ZaltaRoDTO> tp = dayPlanViewModel.getSelectedDay().getTourPlans();
            setAdapterList(tp);
        }
    }

    /**
     * The caller passes a doctor or a chemist that is not null. The doctor label is used when dr
     * is present, otherwise the chemist's name. The local binding shadows the field, so the
     * container is reached through this.binding.
     */
    private void addPointRow(boolean editable, DoctorDTO dr, boolean isStart, ChemistDTO c) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TextStatusBinding binding = DataBindingUtil.inflate(inflater, R.layout.name_and_delete_layout, null, false);

        String text = dr != null ? DialogUtils.getFormattedString(context, R.string.doctor_tv, dr.getName())
                : DialogUtils.getFormattedString(context, R.string.chemist_tv, c.getName());
        binding.setLabel(text);
        binding.setEnabled(editable);
        // The delete icon clears this end through clearPoint.
        binding.iconView.setOnClickListener((v) -> onRemoveEndPoint(isStart, v));
        LinearLayout container = isStart ? this.binding.statusLayout : this.binding.approvalLayout;
        container.addView(binding.getRoot());
    }

    /**
     * When the fragment view model has no accompany list yet, it is built from the selected day.
     * An existing list, for example one kept across a view rebuild, is reused as is.
     */
    private void initAdapterState() {
        ZaltaRoDetailViewModel vm = zaltaRoViewModel;
        List<CompetitorItem> accompanies = vm.getAccompanies().getValue();
        if (accompanies == null) {
            DateInfoModel day = dayPlanViewModel.getSelectedDay();
            accompanies = vm.convertToAccompanies(day);
            vm.setAccompanies(accompanies);
        }
        // setupAdapter reads the selected day, so it must run after loadSelectedZaltaRo.
        setupAdapter();
    }

    /**
     * Clears one end and restores its pick controls directly on the views. The start/end point
     * LiveData is rebuilt too, so a view rebuild does not restore the cleared end.
     */
    private void clearPoint(boolean isStart) {
        LinearLayout target;
        if (isStart) {
            binding.resetButton.setVisibility(View.VISIBLE);
            binding.radioGroupB.setVisibility(View.VISIBLE);
            zaltaRoViewModel.setDoctor(null);
            zaltaRoViewModel.setChemist(null);
            target = binding.statusLayout;
        } else {
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.radioGroupA.setVisibility(View.VISIBLE);
            zaltaRoViewModel.setSecondDoctor(null);
            zaltaRoViewModel.setSecondChemist(null);
            target = binding.approvalLayout;
        }
        // Only the row of the cleared end is removed. The other end's row is kept.
        target.removeAllViews();
        zaltaRoViewModel.setStartEndPoint(buildStartEndPoint());
    }

    /**
     * Converts each non-null accompany item into a ZaltaRoAccompanyWithDTO for the selected day. A
     * null or empty list leaves the day's accompanies untouched.
     */
    private void saveAccompanyList() {
        List<CompetitorItem> accompanies = zaltaRoViewModel.getAccompanies().getValue();
        if (CollectionUtils.isNotEmpty(accompanies)) {
            List<ZaltaRoAccompanyWithDTO> list = new ArrayList<>();
            for (CompetitorItem c : accompanies) {
                if (c != null) {
                    ZaltaRoAccompanyWithDTO with = new ZaltaRoAccompanyWithDTO();
                    UserDTO w = new UserDTO();
                    w.setId(c.getUserId());
                    w.setName(c.getName());
                    w.setCode(c.getCode());
                    // A shift object is attached only when the item has a shift id.
                    if (c.getShiftId() != null) {
                        DailyShiftDTO shift = new DailyShiftDTO();
                        shift.setId(c.getShiftId());
                        shift.setName(c.getShiftName());
                        with.setShift(shift);
                    }
                    with.setAccompanyWith(w);
                    // The current user from UserPrefs is recorded as the owner of every accompany
                    // entry.
                    with.setUser(UserPrefs.getUser(context));
                    with.setDeleted(c.isDeleted());
                    with.setId(c.getId());
                    list.add(with);
                }
            }
            // The day is written back to the view model even when it is null.
            DateInfoModel model = dayPlanViewModel.getSelectedDay();
            if (model != null) {
                model.setAccompanies(list);
            }
            dayPlanViewModel.setSelectedDay(model);
        }
    }

    /**
     * Writes the current ends into the selected day, or removes the day's point when all four are
     * null.
     */
    private void saveStartEndPoint() {
        boolean isDoctor = zaltaRoViewModel.getDoctor() != null ||
                zaltaRoViewModel.getSecondDoctor() != null;
        boolean isChemist = zaltaRoViewModel.getChemist() != null ||
                zaltaRoViewModel.getSecondChemist() != null;
        // When both ends are empty, the day keeps no point.
        if (isDoctor || isChemist) {
            ZaltaRoStartEndPointDTO dto = new ZaltaRoStartEndPointDTO();
            dto.setStartDoctor(zaltaRoViewModel.getDoctor());
            dto.setStartChemist(zaltaRoViewModel.getChemist());
            dto.setEndDoctor(zaltaRoViewModel.getSecondDoctor());
            dto.setEndChemist(zaltaRoViewModel.getSecondChemist());
            DateInfoModel model = dayPlanViewModel.getSelectedDay();
            if (model != null) {
                // Reusing the id of the day's existing point keeps the saved point tied to the
                // same stored record instead of creating a new one.
                if (model.getStartEndPoint() != null) {
                    dto.setId(model.getStartEndPoint().getId());
                }
                model.setStartEndPoint(dto);
            }
        } else if (dayPlanViewModel.getSelectedDay() != null) {
            dayPlanViewModel.getSelectedDay().setStartEndPoint(null);
        }
    }

    /**
     * Shows the user list as a multi-select dialog. Its selection continues to
     * onAccompanyShiftUserSelected.
     */
    private void showAccompanyWithDialog(List<UserAccount> users) {
        if (!dialogShowing) {
            dialogShowing = true;
            FragmentTransaction fm = getChildFragmentManager().beginTransaction();
            MultiSelectDialog dialog = MultiSelectDialog.newInstanceWithMode(UserMapper.toIdNameList(users), null, true);
            dialog.show(fm, "accompany_with");
            dialog.setCallback(this::onAccompanyShiftUserSelected);
        }
    }

    /**
     * First step of adding an accompany: choose from the roles currently held in the chemists
     * LiveData. Clearing dialogShowing lets the next users emission open its dialog.
     */
    private void showAccompanyWithUserRoleDialog() {
        dialogShowing = false;
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        MultiSelectDialog dialog = MultiSelectDialog.newInstanceWithMode(UserRoleMapper.toIdNameList(zaltaRoViewModel.getChemists().getValue()), null, true);
        dialog.show(fm, "accompany_with_user_role");
        dialog.setCallback(this::onAccompanyUserRoleSelected);
    }

    /**
     * Does nothing when the shift list is null or empty. Otherwise it shows one radio button per
     * shift, with the first one checked.
     */
    private void showShiftDialog(CompetitorItem item, List<UserProfile> shifts) {
        if (CollectionUtils.isNotEmpty(shifts)) {
            List<CompetitorItem> accompanies = zaltaRoViewModel.getAccompanies().getValue();

            List<CompetitorItem> selection = accompanies == null ? new ArrayList<>() : accompanies;
            AlertDialogWithRadioButtonBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_with_radio_button, null, false);
            for (int i = 0; i < shifts.size(); i++) {
                UserProfile s = shifts.get(i);
                RadioButton radioButton = new RadioButton(context);
                // The radio id equals the list index, which onShiftRadioConfirmed relies on to map
                // the checked button back to a shift.
                radioButton.setId(i);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radioButton.setText(s.getName());
                dialogBinding.radioGroup.addView(radioButton);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String title = context.getResources().getString(R.string.tour_plan_shift_select);
            builder.setView(dialogBinding.getRoot()).setTitle(title).setNegativeButton(R.string.action_dialog_cancel, ZaltaRoDetailsFragment::dismissDialog).setPositiveButton(R.string.action_dialog_ok, (d, w) -> onShiftRadioConfirmed(dialogBinding, shifts, item, selection, d, w));
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener((d) -> styleDialogButtons(dialog, d));
            dialog.show();
        }
    }

    /**
     * Registered last in onActivityCreated, after the ends, the selected day and the adapter are
     * in place, so the first callbacks redraw with the restored state.
     */
    private void observeViewModels() {
        observeEditable(dayPlanViewModel.getStartEndPointVisible());
        observeUserRoles(zaltaRoViewModel.getChemists());
        observeAccompanyWith(zaltaRoViewModel.getDoctors());
        observeAccompanyList(zaltaRoViewModel.getAccompanies());
        observeStartEndPoint(zaltaRoViewModel.getStartEndPoint());
        observeDetailsEnabled(planListViewModel.getManageEnabled());
    }

    private void observeAccompanyWith(LiveData<List<UserAccount>> users) {
        users.observe(getViewLifecycleOwner(), this::showAccompanyWithDialog);
    }

    private void observeUserRoles(LiveData<List<ItemRecord>> list) {
        list.observe(getViewLifecycleOwner(), ZaltaRoDetailsFragment::onUserRolesLoaded);
    }

    private void observeDetailsEnabled(LiveData<Boolean> manageEnabled) {
        manageEnabled.observe(getViewLifecycleOwner(), this::onDetailsChanged);
    }

    private void observeEditable(LiveData<Boolean> bool) {
        bool.observe(getViewLifecycleOwner(), this::onEditableChanged);
    }

    private void observeAccompanyList(LiveData<List<CompetitorItem>> list) {
        list.observe(getViewLifecycleOwner(), this::renderAccompanyList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // A missing argument bundle or key gives -1, which loadSelectedZaltaRo treats as no
        // selected day.
        int position = args != null ? args.getInt("POSITION_KEY", -1) : -1;

        // The detail view model is owned by this fragment. The day and list view models are owned
        // by the activity, so the position and selected day are shared with other screens.
        zaltaRoViewModel = new ViewModelProvider(this).get(ZaltaRoDetailViewModel.class);
        dayPlanViewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoStartEndViewModel.class);
        planListViewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoListViewModel.class);

        // The position must be stored before loadSelectedZaltaRo reads it.
        dayPlanViewModel.setPosition(position);
        binding.setStatusFilter(zaltaRoViewModel);
        binding.setDateFilter(dayPlanViewModel);
        binding.setApprovalFilter(planListViewModel);

        // The steps below depend on each other in this order: the day must be loaded before its
        // point is restored and before the adapter reads it.
        loadSelectedZaltaRo();
        restoreStartEndPoints();
        bindClickListeners();
        initAdapterState();
        observeViewModels();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building views and dialogs. The pickers check that it is an Activity.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tour_plan_details_fragment, container, false);
        // Lets the layout's bound LiveData expressions follow the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every shift observer added through observeShiftOptions for this view's lifecycle
        // owner.
        if (zaltaRoViewModel.getShifts() != null) {
            zaltaRoViewModel.getShifts().removeObservers(getViewLifecycleOwner());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity. Any other activity fails this cast.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }
}
