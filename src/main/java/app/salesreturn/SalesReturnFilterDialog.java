/*
 * Shows a bottom sheet for editing the sales-return list filter, a Booking with an approval-status
 * code, a market contact and a date range. Edits go to a copy: on first creation the dialog-scoped
 * view model is seeded with Booking.copy of the activity-scoped shared filter. Apply writes the
 * edited Booking back to the shared model and asks it to reload, while cancel drops the copy. The
 * status spinner, the embedded MarketLevelFragment and the date pickers each change the selected
 * Booking in place. Observing the selection moves the spinner to the stored status.
 */
package app.salesreturn;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.DmsSalesReturnListFilterDialogFragmentBinding;
import app.distribution.ShipmentRecord;
import app.model2.Booking;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import java.util.Calendar;

public class SalesReturnFilterDialog extends BottomSheetDialogFragment {

    // data binding
    private DmsSalesReturnListFilterDialogFragmentBinding binding;
    /**
     * Scoped to this fragment, so it survives a rotation but not dismissal.
     */
    private SalesReturnFilterViewModel viewModel;

    // shared view model
    private SalesReturnSharedViewModel bookingSelectionViewModel;

    // context
    private Context context;

    public static SalesReturnFilterDialog newInstance() {
        return new SalesReturnFilterDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SalesReturnFilterViewModel.class);
        binding.setViewModel(viewModel);
        bookingSelectionViewModel = new ViewModelProvider(requireActivity()).get(SalesReturnSharedViewModel.class);
        // Seeds from the shared filter only when no selection exists yet, so a selection kept
        // across recreation is not overwritten.
        if (viewModel.getSelected().getValue() == null) {
            viewModel.setSelected(Booking.copy(bookingSelectionViewModel.getFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.setSelected(viewModel.getSelected().getValue());
        }
        // The spinner adapter is set before the selection is observed, so applySelection can move
        // the spinner to a valid position.
        setupSpinner();
        showMarketFragment();
        bindListeners();
        observeSelection(viewModel.getSelected());
    }

    private void setupSpinner() {
        // Display strings share indices with getStatuses, so spinner position 1 maps to PENDING
        // given the order ALL, PENDING, APPROVED, REJECTED.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getDisplayList());
        binding.approvalFilter.spinner.setAdapter(adapter);
        binding.approvalFilter.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (viewModel.getSelected().getValue() == null) viewModel.setSelected(new Booking());
                // Stores the enum name, not the display text; applySelection looks this name up in
                // the name list. The Booking is changed in place, so observers are not notified.
                viewModel.getSelected().getValue().setCode(viewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void showMarketFragment() {
        Booking selection = viewModel.getSelected().getValue();
        ShipmentRecord territory = null;
        if (selection != null) {
            territory = selection.getContact();
        }
        // The market fragment starts at the selection's contact, or with null when there is no
        // selection.
        MarketLevelFragment marketLevelFragment = MarketLevelFragment.newInstance(territory);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container, marketLevelFragment);
        fragmentTransaction.commit();
        // Market choices reach the Booking through onMarketSelected.
        marketLevelFragment.setOnMarketSelectedListener(t -> onMarketSelected(t));
    }

    private void bindListeners() {
        binding.topFilter.cancelButton.setOnClickListener(view -> onCancelClicked(view));
        binding.topFilter.applyButton.setOnClickListener(view -> onApplyClicked(view));
        binding.dateRangeFilter.fromDate.setOnClickListener(view -> onStartDateClicked(view));
        binding.dateRangeFilter.toDate.setOnClickListener(view -> onEndDateClicked(view));
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    private void onApplyClicked(View view) {
        // Hands over this dialog's Booking object; setReload(true) signals the list screen to
        // query again with it.
        bookingSelectionViewModel.setFilter(viewModel.getSelected().getValue());
        bookingSelectionViewModel.setReload(true);
        this.dismiss();
    }

    private void onStartDateClicked(View view) {
        pickDate(view.getId());
    }

    private void onEndDateClicked(View view) {
        pickDate(view.getId());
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
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }

    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material library's container id; when it is missing the sheet
        // keeps its default state.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onMarketSelected(ShipmentRecord t) {
        if (viewModel.getSelected().getValue() == null) viewModel.setSelected(new Booking());
        // Changed in place, like the spinner's status, without notifying observers of the
        // selection.
        viewModel.getSelected().getValue().setContact(t);
    }

    private void applySelection(Booking selection) {
        if (selection == null) {
            return;
        }
        // nameList parallels displayList, so an index found by name is also the spinner position
        // for that status.
        int index = DialogUtils.findIndex(viewModel.getNameList(), selection.getCode());
        binding.approvalFilter.spinner.setSelection(index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dms_sales_return_list_filter_dialog_fragment, container, false);
        // onActivityCreated uses this binding later, so inflation must happen first.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void pickDate(int viewId) {
        // Null means today is used; this holds when there is no selection or the selection has no
        // date for that field.
        Calendar date = null;
        if (viewModel.getSelected().getValue() != null) {
            if (viewId == binding.dateRangeFilter.fromDate.getId()) {
                date = viewModel.getSelected().getValue().getStartDate();
            } else if (viewId == binding.dateRangeFilter.toDate.getId()) {
                date = viewModel.getSelected().getValue().getEndDate();
            }
        }
        showDatePickerDialog(viewId, date);
    }

    private void showDatePickerDialog(int viewId, Calendar calendar) {

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Only the date fields are replaced on a Calendar that keeps the current time of
                // day; the month is zero-based.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.YEAR, year);
                date.set(Calendar.MONTH, month);
                date.set(Calendar.DAY_OF_MONTH, day);
                // Creates a Booking when none exists, so a first date pick still has somewhere to
                // go.
                if (viewModel.getSelected().getValue() == null) viewModel.setSelected(new Booking());
                if (viewId == binding.dateRangeFilter.fromDate.getId()) {
                    viewModel.getSelected().getValue().setStartDate(date);
                } else if (viewId == binding.dateRangeFilter.toDate.getId()) {
                    viewModel.getSelected().getValue().setEndDate(date);
                }
            }
        };

        Calendar date = calendar == null ? Calendar.getInstance() : calendar;
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, year, month, day);
        datePickerDialog.show();
    }

    private void observeSelection(LiveData<Booking> selected) {
        // Tied to the view lifecycle, so the observer is removed when the sheet's view is
        // destroyed.
        selected.observe(getViewLifecycleOwner(), this::applySelection);
    }
}
