/*
 * Drives the doctor part of a service proposal form: picking a doctor, choosing one of that
 * doctor's chambers from a spinner, attaching chemists and brands, and recording practicing days
 * with start and end times. Selections live in a fragment-scoped WelvoViaViewModel and are pushed
 * back into the view by LiveData observers. The activity-scoped ServiceProposalViewModel supplies
 * the proposal type, a preloaded proposal and the market used to filter doctors. Picking a doctor
 * reloads the chamber list, picking a chamber clears chemists chosen earlier, and the chosen
 * chamber's rating and weight are handed to the chemist picker. Day times are gathered through two
 * chained time pickers, start then end, before a day is stored, and isValid checks the required
 * selections while get packs the current values into a PerformanceDto.
 */
package app.welvovia;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.daldeno.ChemistListDialogFragment;

import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import app.distribution.ListingRecord;
import app.distribution.TorbeViaFlag;

import app.databinding.DateAndStartEndTimeSelectionBinding;
import app.databinding.ItemWithDeleteBinding;
import app.databinding.StatusBinding;

import model.PerformanceDto;

import app.model2.Itinerary;

import app.daldeno.DoctorListDialogFragment;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest.PracticingDay;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import product.brand.ProductBrandDialogFragment;

import app.util.Supplier;

import enums.Requirement;
import enums.WeekDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DoctorServiceProposalFragment extends Fragment implements Validatable, Supplier<PerformanceDto> {
    /**
     * Stored in onAttach and used for dialogs, inflaters and adapters; the doctor and chemist
     * pickers open only when it is an Activity.
     */
    private Context context;
    /**
     * Fragment-scoped; holds the doctor, chamber, chemist, brand, text-input and practicing-day
     * state.
     */
    private WelvoViaViewModel viewModel;
    /**
     * Activity-scoped, so its proposal type, preloaded proposal, market selection and validity
     * flag are the same instance any other component gets from this activity's provider.
     */
    private ServiceProposalViewModel sharedViewModel;
    /**
     * Created in onCreateView; every render method and listener depends on it existing.
     */
    private StatusBinding binding;
    /**
     * Starts false so the spinner's first selection callback keeps the chosen chemists; once true,
     * each later chamber pick clears them.
     */
    private boolean spinnerInitialized;

    private void observeProposal(LiveData<PerformanceDto> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onProposalLoaded);
    }

    private void observeDoctor(LiveData<Doctor> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onDoctorChanged);
    }

    private void observeChamber(LiveData<CatalogRecord> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onChamberChanged);
    }

    private void observeProposalType(LiveData<DoctorServiceProposalTypeDto> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onProposalTypeChanged);
    }

    private void observeChembieRatings(LiveData<List<TorbeViaFlag>> liveData) {
        liveData.observe(getViewLifecycleOwner(), DoctorServiceProposalFragment::ignoreList);
    }

    private void observeBrands(LiveData<List<TorbeViaFlag>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onBrandsChanged);
    }

    /**
     * Registers every observer against the view lifecycle owner, so it can only run once the view
     * exists; onActivityCreated calls it after the view models are fetched. Chamber choices arrive
     * through getDoctors and the chosen chamber through getSelectedDoctor.
     */
    private void observeViewModels() {
        observeProposal(sharedViewModel.getDoctorSelection());
        observeDoctor(viewModel.getSelection());
        observeChambers(viewModel.getDoctors());
        observeChamber(viewModel.getSelectedDoctor());
        observeChemists(viewModel.getSelectedItems());
        observeChembieRatings(viewModel.getBrands());
        observeBrands(viewModel.getSelectedBrands());
        observeProposalType(sharedViewModel.getProposalType());
    }

    /**
     * Maps each requirement of the proposal type to a binding flag that is true only when the
     * requirement is present and not ABSENT, so REQUIRED and any other non-ABSENT value both
     * switch it on. A null type leaves the flags as they were.
     */
    private void onProposalTypeChanged(DoctorServiceProposalTypeDto proposalType) {
        if (proposalType == null) return;

        Requirement practicingDays = proposalType.getPracticingDays();
        Requirement adjacentChemistTextField = proposalType.getAdjacentChemistTextField();
        Requirement adjacentChemistList = proposalType.getAdjacentChemistList();

        binding.setVisible(adjacentChemistList != null && !adjacentChemistList.equals(Requirement.ABSENT));
        binding.setLoading(adjacentChemistTextField != null && !adjacentChemistTextField.equals(Requirement.ABSENT));
        binding.setEmpty(practicingDays != null && !practicingDays.equals(Requirement.ABSENT));
    }

    private void onBrandsChanged(List<TorbeViaFlag> brands) {
        renderBrands(brands);
    }

    /**
     * Any doctor change, including clearing to null, reloads the list that reaches renderChambers
     * through getDoctors.
     */
    private void onDoctorChanged(Doctor doctor) {
        viewModel.loadDoctors();
    }

    /**
     * Warns only when a selection exists and the newly chosen chamber lacks a rating or weight;
     * the null prompt entry never triggers it. The dialog offers either picking another doctor or
     * keeping the chamber.
     */
    private void onChamberChanged(CatalogRecord chamber) {
        boolean selected = CollectionUtils.isTrue(viewModel.getHasSelection().getValue());
        if (selected && chamber != null && isChamberLocationInvalid(chamber)) {
            DialogUtils.showConfirmDialog(
                    context,
                    R.string.dialog_title_warning,
                    R.string.service_proposal_chamber_location_validation,
                    R.string.service_proposal_change_doctor,
                    R.string.service_proposal_dismiss,
                    this::onChangeDoctorClick,
                    this::onWarningDismissed,
                    true
            );
        }
    }

    /**
     * Invalid means CollectionUtils.hasValues reports the rating and weight pair as missing; these
     * are the same two values the chemist picker receives.
     */
    private boolean isChamberLocationInvalid(CatalogRecord chamber) {
        return chamber != null && !CollectionUtils.hasValues(chamber.getRating(), chamber.getWeight());
    }


    /**
     * Drops the doctor and chamber before reopening the doctor list, so the chamber that triggered
     * the warning does not stay selected.
     */
    private void onChangeDoctorClick(DialogInterface dialog, int i) {
        clearSelections();
        showDoctorPicker();
    }

    /**
     * Keeping the chamber anyway marks the shared proposal as valid despite the warning.
     */
    private void onWarningDismissed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        sharedViewModel.setValidity(true);
    }

    private void observeChemists(LiveData<List<ListingRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::renderChemists);
    }

    private void observeChambers(LiveData<List<CatalogRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::renderChambers);
    }

    private static void ignoreList(List<TorbeViaFlag> list) {

    }

    /**
     * Top icon opens the doctor picker, bottom clears doctor and chamber, right opens the chemist
     * picker and left opens the brand dialog.
     */
    private void bindClickListeners() {
        binding.topIcon.setOnClickListener(this::onAddDoctorClick);
        binding.bottomIcon.setOnClickListener(this::onClearClick);
        binding.rightIcon.setOnClickListener(this::onAddChemistClick);
        binding.leftIcon.setOnClickListener(this::onAddBrandClick);
    }

    /**
     * Copies a preloaded proposal into the fragment view model, then rebuilds the day rows because
     * they read stored practicing days only when drawn.
     */
    private void onProposalLoaded(PerformanceDto request) {
        viewModel.fillFromPerformance(request);
        renderDayList();
    }

    /**
     * Snapshots the current selections and inputs into a new PerformanceDto; LiveData values are
     * null when nothing was picked, notes are copied as typed and the other text fields go through
     * CollectionUtils helpers. No checks happen here; isValid holds them.
     */
    @Override
    public PerformanceDto get() {
        PerformanceDto request = new PerformanceDto();
        request.setDoctor(viewModel.getSelection().getValue());
        request.setChamber(viewModel.getSelectedDoctor().getValue());
        request.setChemists(viewModel.getSelectedItems().getValue());
        request.setDcc(CollectionUtils.parseInteger(viewModel.getDccText().get()));
        request.setDoctorName(CollectionUtils.emptyToNull(viewModel.getDoctorNameText().get()));
        request.setCode(CollectionUtils.emptyToNull(viewModel.getCodeText().get()));
        request.setSales(CollectionUtils.emptyToNull(viewModel.getSalesText().get()));
        request.setBrands(viewModel.getSelectedBrands().getValue());
        request.setPracticingDays(viewModel.getPracticingDays());
        request.setNotes(viewModel.getNotesText().get());
        return request;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one warning: a doctor
     * with a description, a chamber with a parent id, then the chemist list, the chemist text
     * field and practicing days, each of those three enforced only when the proposal type marks it
     * REQUIRED. With no proposal type only the doctor and chamber are checked.
     */
    @Override
    public boolean isValid() {
        Doctor doctor = viewModel.getSelection().getValue();
        if (doctor == null || doctor.getDescription() == null) {
            DialogUtils.showWarning(context, R.string.doctor_select_warning);
            return false;
        }

        CatalogRecord chamber = viewModel.getSelectedDoctor().getValue();
        if (chamber == null || chamber.getParentId() == null) {
            DialogUtils.showWarning(context, R.string.service_proposal_chamber_select_warning);
            return false;
        }

        DoctorServiceProposalTypeDto proposalType = sharedViewModel.getProposalType().getValue();
        Requirement practicingDays = null;
        Requirement adjacentChemistList = null;
        Requirement adjacentChemistTextField = null;
        if (proposalType != null) {
            practicingDays = proposalType.getPracticingDays();
            adjacentChemistList = proposalType.getAdjacentChemistList();
            adjacentChemistTextField = proposalType.getAdjacentChemistTextField();
        }

        if (proposalType != null && adjacentChemistList != null && CollectionUtils.isEmpty(viewModel.getSelectedItems().getValue()) && adjacentChemistList.equals(Requirement.REQUIRED)) {
            DialogUtils.showWarning(context, R.string.service_proposal_chemist_select_warning);
            return false;
        }

        // The chemist text-field requirement is met by the notes text, the same value get copies
        // into setNotes.
        if (proposalType != null && adjacentChemistTextField != null && adjacentChemistTextField.equals(Requirement.REQUIRED) && CollectionUtils.isBlank(viewModel.getNotesText().get())) {
            DialogUtils.showWarning(context, R.string.service_proposal_chemist_text_field_validation);
            return false;
        }

        if (proposalType != null && practicingDays != null && practicingDays.equals(Requirement.REQUIRED) && viewModel.hasNoPracticingDays()) {
            DialogUtils.showWarning(context, R.string.service_proposal_practice_days_validation);
            return false;
        }

        return true;
    }

    private void onAddDoctorClick(View view) {
        showDoctorPicker();
    }

    private void onClearClick(View view) {
        clearSelections();
    }

    /**
     * Resets doctor and chamber only; chemists and brands stay, and the chamber list is reloaded
     * afterwards.
     */
    private void clearSelections() {
        viewModel.setSelection(null);
        viewModel.setSelectedDoctor(null);
        viewModel.loadDoctors();
    }

    private void onAddChemistClick(View view) {
        showChemistPicker();
    }

    /**
     * Reacts only to user taps: isPressed is false when setChecked runs from code, as in
     * renderDayList, disableOtherDays and the dismiss handlers, so those programmatic changes do
     * not restart the time-picker flow.
     */
    private void onDayCheckedChanged(WeekDay day, DateAndStartEndTimeSelectionBinding itemBinding, CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed() && day != null) {
            onDayToggled(day, isChecked, itemBinding);
        }
    }

    /**
     * Checking a day locks the conflicting boxes and opens the start-time picker; the day is
     * stored only after both pickers confirm. Unchecking removes the stored day, unlocks the
     * conflicting boxes and strips the time range from the label.
     */
    private void onDayToggled(WeekDay day, boolean isChecked, DateAndStartEndTimeSelectionBinding itemBinding) {
        if (isChecked) {
            disableOtherDays(day);
            showStartTimePicker(day, itemBinding);
        } else {
            viewModel.removePracticingDay(day);
            enableDayCheckBoxes(day);
            itemBinding.checkBox.setText(day.getDisplayName());
        }
    }

    /**
     * Reverses disableOtherDays: releasing EVERYDAY enables every other box, releasing any other
     * day enables only the EVERYDAY box. Map keys are the display names registered by
     * renderDayList, and check states and labels are left untouched.
     */
    private void enableDayCheckBoxes(WeekDay day) {
        Map<String, CheckBox> checkBoxes = viewModel.getCheckBoxes();
        if (day == WeekDay.EVERYDAY) {
            for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
                if (!entry.getKey().equals(WeekDay.EVERYDAY.getDisplayName()) && entry.getValue() != null) {
                    entry.getValue().setEnabled(true);
                    entry.getValue().setAlpha(1f);
                }
            }
        } else {
            for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
                if (entry.getKey().equals(WeekDay.EVERYDAY.getDisplayName()) && entry.getValue() != null) {
                    entry.getValue().setEnabled(true);
                    entry.getValue().setAlpha(1f);
                }
            }
        }
    }

    /**
     * Keeps EVERYDAY and single days apart in the UI: choosing EVERYDAY disables, dims to half
     * opacity, unchecks and relabels every other box with its bare key, dropping any time range,
     * while choosing a single day only disables and dims the EVERYDAY box. The unchecking is
     * programmatic, so onDayCheckedChanged ignores it.
     */
    private void disableOtherDays(WeekDay selectedDay) {
        Map<String, CheckBox> checkBoxes = viewModel.getCheckBoxes();
        if (selectedDay == WeekDay.EVERYDAY) {
            for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
                if (!entry.getKey().equals(WeekDay.EVERYDAY.getDisplayName()) && entry.getValue() != null) {
                    entry.getValue().setEnabled(false);
                    entry.getValue().setAlpha(0.5f);
                    entry.getValue().setText(entry.getKey());
                    entry.getValue().setChecked(false);
                }
            }
        } else {
            for (Map.Entry<String, CheckBox> entry : checkBoxes.entrySet()) {
                if (entry.getKey().equals(WeekDay.EVERYDAY.getDisplayName()) && entry.getValue() != null) {
                    entry.getValue().setEnabled(false);
                    entry.getValue().setAlpha(0.5f);

                }
            }
        }
    }

    private void onAddBrandClick(View view) {
        showBrandDialog();
    }

    /**
     * A null result keeps the previous chemists; the dialog is dismissed either way.
     */
    private void onChemistsSelected(ChemistListDialogFragment dialogFragment, List<ListingRecord> selectedItems) {
        if (selectedItems != null) {
            viewModel.setSelectedItems(selectedItems);
        }
        dialogFragment.dismiss();
    }

    /**
     * A null doctor leaves the current selection unchanged; setting one fires onDoctorChanged,
     * which reloads chambers.
     */
    private void onDoctorSelected(DoctorListDialogFragment dialogFragment, Doctor doctor) {
        if (doctor != null) {
            viewModel.setSelection(doctor);
        }
        dialogFragment.dismiss();
    }

    /**
     * Builds spinner labels from the chamber list, using the prompt string for the null entry and
     * a formatted summary otherwise. The null insertion changes the list passed in, and the get(0)
     * check stops a second prompt being added when the same list is rendered again. The listener
     * keeps a reference to this list, so position i maps straight to a chamber, or to null for the
     * prompt.
     */
    private void renderChambers(List<CatalogRecord> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // A leading null entry stands for the "select chamber" prompt
        if (dataList.isEmpty() || dataList.get(0) != null) {
            dataList.add(0, null);
        }
        List<String> itemList = new ArrayList<>();
        for (CatalogRecord datum : dataList) {
            String item = datum == null ? getResources().getString(R.string.doctor_visit_chamber_select) : DialogUtils.formatLabel(context, datum.getSummary());
            itemList.add(item);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                itemList
        );
        binding.spinner.setAdapter(arrayAdapter);

        int selectionIndex = 0;
        CatalogRecord doctor = viewModel.getSelectedDoctor().getValue();
        if (doctor != null) {
            selectionIndex = DialogUtils.findIndex(itemList, doctor.getSummary());
        }

        // Size 2 means the prompt plus exactly one chamber, so that chamber is preselected: [A]
        // becomes [null, A] and index 1 is chosen. Otherwise the index DialogUtils.findIndex gives
        // for the stored chamber's summary is used, or 0 when no chamber is stored.
        int selectedIndex = dataList.size() == 2 ? 1 : selectionIndex;
        binding.spinner.setSelection(selectedIndex);
        List<CatalogRecord> chambers = dataList;
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first callback comes from the initial selection and keeps the chosen chemists
                if (spinnerInitialized) {
                    viewModel.setSelectedItems(null);
                } else {
                    spinnerInitialized = true;
                }
                // Position 0 is the prompt, so choosing it stores a null chamber, which then fails
                // the chamber check in isValid.
                CatalogRecord value = chambers.get(i);
                viewModel.setSelectedDoctor(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Redraws the chemist rows from scratch on each change, labelling each as its name followed by
     * its code in parentheses and skipping null entries; a null or empty list leaves the area
     * blank.
     */
    private void renderChemists(List<ListingRecord> dataList) {
        binding.rightLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (ListingRecord datum : dataList) {
                if (datum == null) continue;
                ItemWithDeleteBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_layout_with_delete, null, false
                );
                itemBinding.setTitle(datum.getName() + " (" + datum.getCode() + ")");
                binding.rightLayout.addView(itemBinding.getRoot());
            }
        }
    }

    /**
     * Rebuilds one checkbox row per WeekDay display name, checking it and appending the stored
     * time range when a practicing day exists for it. Each checkbox is registered with the view
     * model under its display name, which is how disableOtherDays and enableDayCheckBoxes find it.
     */
    private void renderDayList() {
        binding.leftLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(WeekDay.getDisplayList())) {
            for (String day : WeekDay.getDisplayList()) {
                DateAndStartEndTimeSelectionBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.date_and_start_end_time_selection_layout, null, false
                );
                WeekDay weekDay = WeekDay.findByDisplayName(day);
                PracticingDay practicingDay = viewModel.getPracticingDay(weekDay);
                itemBinding.checkBox.setChecked(practicingDay != null);

                StringBuilder dayName = new StringBuilder(day);
                if (practicingDay != null) {
                    String value = DialogUtils.formatTimeRange(
                            context, R.string.doctor_service_proposal_practice_day_from_to_tv,
                            viewModel.formatCalendar(practicingDay.getStartCalendar()),
                            viewModel.formatCalendar(practicingDay.getEndCalendar())
                    );
                    dayName.append(" (").append(value).append(")");
                }
                itemBinding.checkBox.setText(dayName);
                viewModel.addCheckBox(day, itemBinding.checkBox);
                // Attached after setChecked, so restoring the stored state does not count as a
                // toggle.
                itemBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onDayCheckedChanged(
                        weekDay, itemBinding, buttonView, isChecked
                ));
                binding.leftLayout.addView(itemBinding.getRoot());
            }
        }
    }

    private void renderBrands(List<TorbeViaFlag> dataList) {
        binding.centerLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (TorbeViaFlag datum : dataList) {
                if (datum == null) continue;
                ItemWithDeleteBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_layout_with_delete, null, false
                );
                itemBinding.setTitle(datum.getLabel());
                binding.centerLayout.addView(itemBinding.getRoot());
            }
        }
    }

    /**
     * Needs a chosen chamber, whose rating and weight go to the picker along with the current
     * chemists; without one the chamber warning is shown instead.
     */
    private void showChemistPicker() {
        if (context instanceof Activity) {
            CatalogRecord catalogRecord = viewModel.getSelectedDoctor().getValue();
            if (catalogRecord != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                ChemistListDialogFragment chemistListDialogFragment = ChemistListDialogFragment.newInstanceWithLocation(viewModel.getSelectedItems().getValue(), catalogRecord.getRating(), catalogRecord.getWeight(), true);
                chemistListDialogFragment.show(transaction, "Chemist List");
                chemistListDialogFragment.setOnChemistsChangedListener(
                        (selectedItems) -> onChemistsSelected(chemistListDialogFragment, selectedItems));
            } else {
                DialogUtils.showWarning(context, R.string.service_proposal_chamber_select_warning);
            }
        }
    }

    /**
     * Filters the doctor list by the market held in the shared view model, with the enabled flag
     * set to true.
     */
    private void showDoctorPicker() {
        if (context instanceof Activity) {
            Itinerary itinerary = new Itinerary();
            itinerary.setContact(sharedViewModel.getMarketSelection().getValue());
            itinerary.setEnabled(Boolean.TRUE);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            DoctorListDialogFragment doctorListDialogFragment = DoctorListDialogFragment.newInstanceForFilter(itinerary);
            doctorListDialogFragment.show(transaction, "Doctor List");
            doctorListDialogFragment.setOnDoctorSelectedListener((selectedItem) -> onDoctorSelected(doctorListDialogFragment, selectedItem));
        }
    }

    /**
     * Opens the brand dialog with the full brand list and the current selection; the returned
     * selection replaces the stored one, which triggers a redraw through onBrandsChanged.
     */
    private void showBrandDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ProductBrandDialogFragment instance = ProductBrandDialogFragment.newInstance(viewModel.getBrands().getValue(), viewModel.getSelectedBrands().getValue());
        instance.show(transaction, "product_brand");
        instance.setSelectionListener(new ProductBrandDialogFragment.SelectionListener() {
            @Override
            public void onSelected(List<TorbeViaFlag> selectedItems, int maxSelection) {
                viewModel.setSelectedBrands(selectedItems);
            }
        });
    }

    /**
     * First step of the day flow, a 12-hour picker opening at 12:00. Confirming opens the end
     * picker with the chosen start; cancel or the negative button re-enable the locked boxes and
     * rebuild the rows, and dismiss resets the box to whether the day is stored.
     */
    private void showStartTimePicker(WeekDay day, DateAndStartEndTimeSelectionBinding itemBinding) {
        String title = DialogUtils.formatTimeTitle(
                context, R.string.doctor_service_proposal_select_start_time_tv, day.getDisplayName()
        );
        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(12)
                .setMinute(0)
                .setTitleText(title)
                .build();
        materialTimePicker.show(getParentFragmentManager(), "MATERIAL_TIME_PICKER");
        materialTimePicker.addOnPositiveButtonClickListener(v -> onStartTimeSet(materialTimePicker, day, itemBinding, v));
        materialTimePicker.addOnCancelListener(dialog -> onStartCancel(itemBinding, day, dialog));
        materialTimePicker.addOnNegativeButtonClickListener(v -> onStartNegativeClick(day, v));
        materialTimePicker.addOnDismissListener(dialog -> onStartDismiss(day, itemBinding, dialog));
    }

    /**
     * Dismiss also follows the positive button, before the day is stored, so a newly checked box
     * is unchecked until the end time is confirmed and onDayDismiss checks it again.
     */
    private void onStartDismiss(WeekDay day, DateAndStartEndTimeSelectionBinding itemBinding, DialogInterface dialog) {
        PracticingDay practicingDay = viewModel.getPracticingDay(day);
        itemBinding.checkBox.setChecked(practicingDay != null);
    }

    /**
     * Leaves the box state to the dismiss handler and rebuilds the rows from the stored days.
     */
    private void onStartNegativeClick(WeekDay day, View v) {
        enableDayCheckBoxes(day);
        renderDayList();
    }

    /**
     * Cancelling the dialog unchecks the box explicitly, then unlocks the other boxes and redraws;
     * a day stored earlier shows as checked again in the rebuilt rows.
     */
    private void onStartCancel(DateAndStartEndTimeSelectionBinding itemBinding, WeekDay day, DialogInterface dialog) {
        itemBinding.checkBox.setChecked(false);
        enableDayCheckBoxes(day);
        renderDayList();
    }

    /**
     * Passes the confirmed start hour and minute on to the end picker; nothing is stored yet.
     */
    private void onStartTimeSet(MaterialTimePicker picker, WeekDay day, DateAndStartEndTimeSelectionBinding itemBinding, View v) {
        showEndTimePicker(day, picker.getHour(), picker.getMinute(), itemBinding);
    }

    /**
     * Second step: the start time travels in the listener closure, and only a confirmed end time
     * reaches onPracticeTimeSet.
     */
    private void showEndTimePicker(
            WeekDay day, int startHour, int startMinute, DateAndStartEndTimeSelectionBinding itemBinding
    ) {
        String title = DialogUtils.formatTimeTitle(
                context, R.string.doctor_service_proposal_select_end_time_tv, day.getDisplayName()
        );
        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(12)
                .setMinute(0)
                .setTitleText(title)
                .build();
        materialTimePicker.show(getParentFragmentManager(), "MATERIAL_TIME_PICKER");
        materialTimePicker.addOnPositiveButtonClickListener(view -> onPracticeTimeSet(
                materialTimePicker, startHour, startMinute, day, itemBinding, view
        ));
        materialTimePicker.addOnNegativeButtonClickListener(view -> onDayNegativeClick(day, view));
        materialTimePicker.addOnCancelListener(dialog -> onDayCancel(itemBinding, day, dialog));
        materialTimePicker.addOnDismissListener(dialog -> onDayDismiss(day, itemBinding, dialog));
    }

    private void onDayDismiss(WeekDay day, DateAndStartEndTimeSelectionBinding itemBinding, DialogInterface dialog) {
        PracticingDay practicingDay = viewModel.getPracticingDay(day);
        itemBinding.checkBox.setChecked(practicingDay != null);
    }

    /**
     * Mirrors onStartCancel for the end picker; the start time picked before is discarded.
     */
    private void onDayCancel(DateAndStartEndTimeSelectionBinding itemBinding, WeekDay day, DialogInterface dialog) {
        itemBinding.checkBox.setChecked(false);
        enableDayCheckBoxes(day);
        renderDayList();
    }

    /**
     * Mirrors onStartNegativeClick; the start time picked before is discarded.
     */
    private void onDayNegativeClick(WeekDay day, View view) {
        enableDayCheckBoxes(day);
        renderDayList();
    }

    /**
     * Stores the day with calendars built from both picked times, then labels its box as the day
     * name followed by the formatted range in parentheses.
     */
    private void onPracticeTimeSet(
            MaterialTimePicker picker, int startHour, int startMinute, WeekDay day,
            DateAndStartEndTimeSelectionBinding itemBinding, View view
    ) {
        int endHour = picker.getHour();
        int endMinute = picker.getMinute();

        Calendar startCalendar = viewModel.createCalendar(startHour, startMinute);
        Calendar endCalendar = viewModel.createCalendar(endHour, endMinute);

        // Keeps the store in line with the UI locks: EVERYDAY replaces all stored days, while a
        // single day first removes any stored EVERYDAY entry.
        if (day.equals(WeekDay.EVERYDAY)) {
            viewModel.clearPracticingDays();
        } else {
            viewModel.removePracticingDay(WeekDay.EVERYDAY);
        }

        viewModel.addPracticingDay(day, startCalendar, endCalendar);

        String value = DialogUtils.formatTimeRange(
                context, R.string.doctor_service_proposal_practice_day_from_to_tv,
                viewModel.formatCalendar(startCalendar), viewModel.formatCalendar(endCalendar)
        );

        StringBuilder dayName = new StringBuilder();
        dayName.append(day.getDisplayName()).append(" (").append(value).append(")");
        itemBinding.checkBox.setText(dayName);
    }

    /**
     * Inflates the layout and exposes this fragment to the binding as its validatable; the view
     * models are bound later in onActivityCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_profile_add_for_service_proposal_fragment, container, false);
        binding.setValidatable(this);
        return binding.getRoot();
    }

    /**
     * Runs after onCreateView, so the binding exists. The view models must be fetched before the
     * click handlers and observers that use them, and the first renderDayList draws the rows
     * before any proposal is loaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WelvoViaViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ServiceProposalViewModel.class);
        binding.setFilter(viewModel);
        binding.setState(sharedViewModel);

        bindClickListeners();
        observeViewModels();
        renderDayList();
    }

    /**
     * Keeps the attached context for later dialogs, adapters and inflation.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
