/*
 * Bottom-sheet dialog that edits the Rx survey list filter through a status spinner, a market
 * picker and start and end date fields. On creation it copies the filter held by the
 * activity-scoped StatusViewModel into its own ApprovalViewModel, so every edit touches only the
 * copy. Apply writes the copy back, sets busy to true and closes; Cancel simply discards it. Every
 * editing path creates an empty DoctorType first when the selection is null. context comes from
 * onAttach and binding from onCreateView; onActivityCreated runs after both and wires everything
 * up.
 */
package app.viewmodel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;
import app.databinding.FragmentContainerBinding2;
import app.model2.DoctorType;
import app.util2.DialogUtils;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class QuavoLorFilterDialogFragment extends BottomSheetDialogFragment {
    private ApprovalViewModel viewModel;
    private FragmentContainerBinding2 binding;
    /**
     * Set in onAttach; used for the spinner adapter and the date picker.
     */
    private Context context;
    private StatusViewModel sharedModel;

    private void setupSpinner() {
        // Spinner positions index straight into getStatusList, so getDisplayList must list its
        // entries in that same order.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getDisplayList());
        binding.topFragment.spinner.setAdapter(dataAdapter);
        binding.topFragment.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getSelection().getValue() == null) {
                    viewModel.setSelection(new DoctorType());
                }
                // Stores the enum name of the chosen status; picking position 1 stores
                // getStatusList().get(1).name().
                viewModel.getSelection().getValue().setStatus(viewModel.getStatusList().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Embeds a market chooser seeded with the currently selected market, or null when there is no
     * selection. It attaches onMarketChanged so that a chosen market updates the copy.
     */
    private void openMarketFragment() {
        DoctorType category = viewModel.getSelection().getValue();
        ShipmentRecord market = category != null ? category.getMarket() : null;
        MarketLevelFragment marketFragment = MarketLevelFragment.newInstance(market);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, marketFragment);
        transaction.commit();
        // The listener is attached right after commit, which only schedules the transaction.
        marketFragment.setOnMarketSelectedListener(this::onMarketChanged);
    }

    /**
     * Opens the picker on the date already stored for the tapped field, or on today when none is
     * stored or there is no selection.
     */
    private void onDateFieldClicked(int viewId) {
        Calendar date = null;
        if (viewModel.getSelection().getValue() != null) {
            if (viewId == binding.filterFragment.fromDate.getId()) {
                date = viewModel.getSelection().getValue().getStartDate();
            } else if (viewId == binding.filterFragment.toDate.getId()) {
                date = viewModel.getSelection().getValue().getEndDate();
            }
        }
        showDatePicker(viewId, date);
    }

    private void showDatePicker(final int viewId, Calendar date) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starts from the current moment and overwrites only year, month and day, so the
                // stored Calendar keeps the current time of day. The month is zero-based, as
                // DatePicker reports it.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (viewModel.getSelection().getValue() == null) {
                    viewModel.setSelection(new DoctorType());
                }
                // Comparing the view id decides whether the picked date becomes the start or the
                // end bound.
                if (viewId == binding.filterFragment.fromDate.getId()) {
                    viewModel.getSelection().getValue().setStartDate(calendar);
                } else if (viewId == binding.filterFragment.toDate.getId()) {
                    viewModel.getSelection().getValue().setEndDate(calendar);
                }
            }
        };
        Calendar currentDate = date != null ? date : Calendar.getInstance();
        DatePickerDialog dpDialog = new DatePickerDialog(context, dateSetListener, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        dpDialog.show();
    }

    private void observeFilter(LiveData<DoctorType> selection) {
        // Observed with the view lifecycle, so callbacks stop once the dialog's view is destroyed;
        // each new selection moves the spinner to its status.
        selection.observe(getViewLifecycleOwner(), this::updateSpinner);
    }

    private void bindClickListeners() {
        binding.listFragment.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.listFragment.applyButton.setOnClickListener(this::onApplyClicked);
        binding.filterFragment.fromDate.setOnClickListener(this::onStartDateClicked);
        binding.filterFragment.toDate.setOnClickListener(this::onEndDateClicked);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onApplyClicked(View v) {
        // Hands the edited copy to the shared model and raises its busy flag before closing.
        sharedModel.setCategory(viewModel.getSelection().getValue());
        sharedModel.setBusy(Boolean.TRUE);
        dismiss();
    }

    private void onStartDateClicked(View v) {
        onDateFieldClicked(v.getId());
    }

    private void onEndDateClicked(View v) {
        onDateFieldClicked(v.getId());
    }

    /**
     * Runs when the dialog is shown and opens the sheet fully instead of leaving it collapsed; it
     * does nothing when the sheet view is not found.
     */
    private static void expandBottomSheet(final DialogInterface dialogInterface) {
        FrameLayout sheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<?> bsb = BottomSheetBehavior.from(sheet);
            bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onMarketChanged(ShipmentRecord market) {
        if (viewModel.getSelection().getValue() == null) {
            viewModel.setSelection(new DoctorType());
        }
        viewModel.getSelection().getValue().setMarket(market);
    }

    private void updateSpinner(DoctorType filter) {
        if (filter != null) {
            // Maps the stored status back to a spinner position by its index in getNameList.
            binding.topFragment.spinner.setSelection(DialogUtils.indexOf(viewModel.getNameList(), filter.getStatus()));
        }
    }

    public static QuavoLorFilterDialogFragment newInstance() {
        return new QuavoLorFilterDialogFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this dialog, so the edit copy goes away with it; the shared model is scoped to
        // the activity and outlives the dialog.
        viewModel = new ViewModelProvider(this).get(ApprovalViewModel.class);
        binding.setPageModel(viewModel);
        sharedModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        // The copy keeps edits from reaching the shared category until Apply is pressed.
        if (viewModel.getSelection().getValue() == null) {
            viewModel.setSelection(DoctorType.copyOf(sharedModel.getCategory()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.setSelection(viewModel.getSelection().getValue());
        }
        setupSpinner();
        openMarketFragment();
        bindClickListeners();
        // Observed last, so the first callback finds the spinner already holding its adapter.
        observeFilter(viewModel.getSelection());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(QuavoLorFilterDialogFragment::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_list_filter_dialog_fragment, container, false);
        // Lets layout expressions bound to LiveData in the page model refresh on their own.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
