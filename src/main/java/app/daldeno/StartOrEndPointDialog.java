/*
 * Lets the user set the start or end point of one tour day to either a doctor or a chemist, chosen
 * from a child list dialog. The date and side come from the arguments into TourPointViewModel,
 * which is scoped to this dialog and holds the start and end picks. ZaltaRoMonthViewModel is
 * shared with the activity and holds the selected day. When the selected day is delivered, its
 * saved point for this side is copied into the form, and every change to a pick redraws a single
 * removable row and updates the validation error. Done writes this side's pick back into the day's
 * start-end DTO, hands the day to the shared view model and closes.
 */
package app.daldeno;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.NameAndDeleteLayoutBinding;
import app.databinding.TitleButtonBindingBase;
import app.distribution.Doctor;
import app.distribution.ListingRecord;
import app.mapper.ChemistMapper;
import app.mapper.DoctorMapper2;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.ZaltaRoStartEndPointDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.model.DateInfoModel;

import java.util.Calendar;

public class StartOrEndPointDialog extends DialogFragment {

    /**
     * Dialog-scoped form state: date, side and the four picks.
     */
    private TourPointViewModel viewModel;
    /**
     * Activity-scoped; the selected day and the edit flags are read from it, and the updated day
     * goes back to it.
     */
    private ZaltaRoMonthViewModel activityViewModel;
    private TitleButtonBindingBase binding;
    /**
     * Set in onAttach and used for inflating, strings and the Activity checks.
     */
    private Context context;

    // region Event Handlers
    private void onStartDoctorClick(View view) {
        showDoctorList();
    }

    private void onStartChemistClick(View view) {
        showChemistList();
    }

    private void onSaveClick(View view) {
        saveAndDismiss();
    }

    /**
     * isStart is captured when the row is built, so the icon clears the side the row was drawn
     * for.
     */
    private void onDeleteClick(boolean isStart, View view) {
        clearSelection(isStart);
    }
    // endregion

    // region Callback
    private void onEndDoctorChanged(Doctor doctor) {
        refreshSelectionViews();
    }

    private void onEndChemistChanged(ListingRecord chemist) {
        refreshSelectionViews();
    }

    private void onChemistSelected(ChemistListDialogFragment dialog, ListingRecord chemist) {
        if (chemist != null) {
            // Choosing a chemist clears this side's doctor. A null pick keeps the current
            // selection, and the list closes either way.
            saveSelection(null, chemist);
        }
        dialog.dismiss();
    }

    private void onDoctorSelected(DoctorListDialogFragment dialog, Doctor doctor) {
        // Choosing a doctor clears this side's chemist, mirroring onChemistSelected.
        if (doctor != null) {
            // save selection
            saveSelection(doctor, null);
        }
        dialog.dismiss();
    }

    private void onStartDoctorChanged(Doctor doctor) {
        refreshSelectionViews();
    }

    private void onStartChemistChanged(ListingRecord chemist) {
        refreshSelectionViews();
    }

    private static void onDayEditableChanged(Boolean isVisible) {
    }

    private static void onEditEnabledChanged(Boolean isVisible) {
    }

    private void onZaltaRoChanged(DateInfoModel dateInfoModel) {
        // Runs whenever the selected day is set, including the current value delivered once
        // observation starts, and loads this side's saved doctor and chemist into the form.
        ZaltaRoStartEndPointDTO data = dateInfoModel.getStartEndPoint();
        // A day without a start-end point leaves the picks as they are and marks the form invalid.
        if (data != null) {
            // create and save location item
            DoctorDTO doctorDTO = viewModel.isStart() ? data.getStartDoctor() : data.getEndDoctor();
            ChemistDTO chemistDTO = viewModel.isStart() ? data.getStartChemist() : data.getEndChemist();
            // saveSelection sets the two values one after the other, and each set triggers
            // refreshSelectionViews through its observer.
            saveSelection(DoctorMapper2.toDoctorRecord(doctorDTO), ChemistMapper.toModel(chemistDTO));
        } else viewModel.setValidationError(true);

    }
    // endregion

    private void refreshSelectionViews() {

        // The layout holds at most one row, rebuilt from scratch on each call.
        binding.chemistLayout.removeAllViews();

        // The delete icon is enabled only when editing is enabled and the day is also editable.
        boolean editMode = CollectionUtils.isTrue(activityViewModel.getEditEnabled().getValue()) &&
                CollectionUtils.isTrue(activityViewModel.getDayEditable().getValue());


        boolean isStart = viewModel.isStart();
        LiveData<Doctor> doctorLiveData;
        LiveData<ListingRecord> chemistLiveData;
        // Only the side chosen by the arguments is shown; the other side's picks are ignored here.
        doctorLiveData = isStart ? viewModel.getStartDoctor() : viewModel.getEndDoctor();
        chemistLiveData = isStart ? viewModel.getStartChemist() : viewModel.getEndChemist();

        Doctor doctor = doctorLiveData.getValue();
        ListingRecord chemist = chemistLiveData.getValue();

        // Inflated without a parent; it is attached only when there is a label to show.
        NameAndDeleteLayoutBinding binder = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.name_and_delete_layout, null, false);


        String label;
        // A doctor wins over a chemist when both are set; with neither, the label is empty.
        if (doctor != null) label = DialogUtils.getFormattedString(context, R.string.doctor_tv, doctor.getDescription());
        else if (chemist != null) label = DialogUtils.getFormattedString(context, R.string.chemist_tv, chemist.getName());
        else label="";

        // An empty label means no point is chosen, so the validation error is set true; otherwise
        // it is cleared. setValidationError posts, so the flag changes after this call returns.
        boolean locationNotAdded = CollectionUtils.isEmpty(label);
        viewModel.setValidationError(locationNotAdded);
        if (!locationNotAdded) {
            binder.setLabel(label);
            binder.setEnabled(editMode);
            binder.iconView.setOnClickListener(v -> {
                onDeleteClick(isStart, v);
            });
            binding.chemistLayout.addView(binder.getRoot());
        }

    }

    private void clearSelection(boolean isStart) {

        // Nulling both picks of this side fires their observers, which redraw the now empty row
        // and mark the form invalid.
        if (isStart) {
            viewModel.setStartDoctor(null);
            viewModel.setStartChemist(null);
        } else {
            viewModel.setEndDoctor(null);
            viewModel.setEndChemist(null);
        }

        // clear views
        binding.chemistLayout.removeAllViews();
    }

    private void saveSelection(Doctor doctor, ListingRecord chemist) {

        // Only this side is written and the other side's picks are left as they are. A null
        // argument clears that pick.
        if (viewModel.isStart()) {
            viewModel.setStartDoctor(doctor);
            viewModel.setStartChemist(chemist);
        } else {
            viewModel.setEndDoctor(doctor);
            viewModel.setEndChemist(chemist);
        }
    }

    private void showChemistList() {
        // Does nothing unless attached to an Activity context.
        if (context instanceof Activity) {
            // The child fragment manager ties the list dialog to this dialog's lifecycle.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            ChemistListDialogFragment dialog = ChemistListDialogFragment.newInstanceWithDate(viewModel.getDate());
            dialog.show(fragmentTransaction, "Chemist List");

            // show commits its transaction asynchronously, so this listener is set on the instance
            // before the list can report a pick.
            dialog.setOnChemistSelectedListener(chemist -> onChemistSelected(dialog, chemist));
        }
    }

    private void showDoctorList() {
        if (context instanceof Activity) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            DoctorListDialogFragment dialog = DoctorListDialogFragment.newInstanceForDate(viewModel.getDate());
            dialog.show(fragmentTransaction, "Doctor List");

            dialog.setOnDoctorSelectedListener(doctor -> onDoctorSelected(dialog, doctor));
        }
    }

    // region data
    private void observeData() {
        // All observers follow the view lifecycle and each receives its current value once that
        // lifecycle starts, so an existing day fills the form when the dialog opens.
        observeZaltaRo(activityViewModel.getSelectedDay());

        observeStartDoctor(viewModel.getStartDoctor());
        observeStartChemist(viewModel.getStartChemist());

        observeEndDoctor(viewModel.getEndDoctor());
        observeEndChemist(viewModel.getEndChemist());

        observeDoctorStatus(activityViewModel.getEditEnabled());
        observeChemistStatus(activityViewModel.getDayEditable());
    }

    private void observeDoctorStatus(LiveData<Boolean> doctorStatusData) {
        doctorStatusData.observe(getViewLifecycleOwner(), StartOrEndPointDialog::onEditEnabledChanged);
    }

    private void observeChemistStatus(LiveData<Boolean> chemistStatusData) {
        chemistStatusData.observe(getViewLifecycleOwner(), StartOrEndPointDialog::onDayEditableChanged);
    }


    private void observeStartDoctor(LiveData<Doctor> doctorData) {
        doctorData.observe(getViewLifecycleOwner(), this::onStartDoctorChanged);
    }

    private void observeStartChemist(LiveData<ListingRecord> chemistData) {
        chemistData.observe(getViewLifecycleOwner(), this::onStartChemistChanged);
    }

    private void observeEndDoctor(LiveData<Doctor> doctorData) {
        doctorData.observe(getViewLifecycleOwner(), this::onEndDoctorChanged);
    }

    private void observeEndChemist(LiveData<ListingRecord> chemistData) {
        chemistData.observe(getViewLifecycleOwner(), this::onEndChemistChanged);
    }


    private void observeZaltaRo(LiveData<DateInfoModel> dateInfoData) {
        dateInfoData.observe(getViewLifecycleOwner(), this::onZaltaRoChanged);
    }

    /**
     * Returns the selected day with this side's doctor and chemist written into its start-end DTO,
     * creating the DTO when absent. The other side's values stay as they were. The object from
     * getValue is changed in place, and null is returned when no day is selected.
     */
    private DateInfoModel buildZaltaRo() {

        DateInfoModel selectedTour = activityViewModel.getSelectedDay().getValue();

        if (selectedTour != null) {

            ZaltaRoStartEndPointDTO startEndPointDTO = selectedTour.getStartEndPoint();
            boolean isStart = viewModel.isStart();

            if (startEndPointDTO == null) startEndPointDTO = new ZaltaRoStartEndPointDTO();

            if (isStart) {
                startEndPointDTO.setStartDoctor(DoctorMapper2.toDoctorDto(viewModel.getStartDoctor().getValue()));
                startEndPointDTO.setStartChemist(ChemistMapper.toDto(viewModel.getStartChemist().getValue()));
            } else {
                startEndPointDTO.setEndDoctor(DoctorMapper2.toDoctorDto(viewModel.getEndDoctor().getValue()));
                startEndPointDTO.setEndChemist(ChemistMapper.toDto(viewModel.getEndChemist().getValue()));
            }

            selectedTour.setStartEndPoint(startEndPointDTO);
        }
        return selectedTour;
    }
    // endregion


    private void saveAndDismiss() {
        // A null day, when none is selected, is passed to the shared view model as is.
        DateInfoModel dateInfo = buildZaltaRo();
        activityViewModel.setSelectedDay(dateInfo);
        dismiss();
    }

    private void readArguments() {
        // read arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The date may be null if the key is absent; it is only stored and handed on to the
            // child list dialogs.
            Calendar date = (Calendar) bundle.getSerializable("FRAGMENT_DATA_HOLDER");
            boolean isStart = bundle.getBoolean("IS_START");

            viewModel.setDate(date);
            // This must run before observeData, since onZaltaRoChanged and refreshSelectionViews
            // read isStart.
            viewModel.setStart(isStart);

            // set the type of point
            binding.tvTitle.setText(isStart ? context.getResources().getString(R.string.tour_plan_starting_point) : context.getResources().getString(R.string.tour_plan_ending_point));
        }
    }

    /**
     * public static a new istance with date and point type
     *
     * @param date    date
     * @param isStart true if it is start point false if it is end point
     * @return {@link StartOrEndPointDialog}
     */
    public static StartOrEndPointDialog newInstance(Calendar date, boolean isStart) {
        // Arguments survive recreation by the fragment manager, unlike constructor parameters.
        StartOrEndPointDialog fragment = new StartOrEndPointDialog();
        Bundle args = new Bundle();

        args.putSerializable("FRAGMENT_DATA_HOLDER", date);
        args.putBoolean("IS_START", isStart);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No-argument constructor that the fragment manager uses to recreate the dialog.
     */
    public StartOrEndPointDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.start_or_end_point_manage_dialog_fragment, container, false);
        // Lets LiveData bound in the layout update with the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature has to run before the dialog's content is installed, which is why
                // it is done in onCreateView rather than later.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full screen width, with height following the content; applied once the content
            // and decor are installed, so the width is kept.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this dialog, so the picks survive configuration changes but not closing.
        viewModel = new ViewModelProvider(this).get(TourPointViewModel.class);
        binding.setFormState(viewModel);

        // Scoped to the activity, so the same instance is shared with the activity's other
        // fragments.
        activityViewModel = new ViewModelProvider(requireActivity()).get(ZaltaRoMonthViewModel.class);
        binding.setViewModel(activityViewModel);

        // Order matters: the arguments set the side before the observers read it, and the click
        // listeners go on last.
        readArguments();
        setupViews();
        observeData();
        setClickListeners();
    }

    private void setupViews() {
    }

    private void setClickListeners() {
        // The doctor and chemist pickers serve either side; the side comes from viewModel, not
        // from the handler.
        binding.doctorText.setOnClickListener(this::onStartDoctorClick);
        binding.chemistText.setOnClickListener(this::onStartChemistClick);
        binding.btnDone.setOnClickListener(this::onSaveClick);
    }
}
