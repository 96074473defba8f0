/*
 * Shows a bottom sheet where the user picks the start and end dates of the invoice-and-due filter
 * and then applies or cancels. onCreateView inflates the binding first, and onActivityCreated then
 * gets the activity-scoped InvoiceDueFilterViewModel and wires the buttons and date fields. Each
 * date field opens a DatePickerDialog that starts at the stored date, or at today when none is
 * stored. A picked date is written into the view model's Availability at once, so it is kept even
 * on cancel. Apply only raises the applied flag for observers and closes the sheet.
 */
package app.invoicedue2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.InvoiceAndDueReportByUserFilterDialogFragmentBinding;
import app.model2.Availability;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class InvoiceDueFilterDialog extends BottomSheetDialogFragment {

    // data binding
    private InvoiceAndDueReportByUserFilterDialogFragmentBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so the same instance is shared with the
     * activity and outlives this dialog.
     */
    private InvoiceDueFilterViewModel viewModel;

    // context
    private Context context;

    public static InvoiceDueFilterDialog newInstance() {
        return new InvoiceDueFilterDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope lets the report screen observe the applied flag and read the filter after
        // this sheet is gone; binding must already exist from onCreateView.
        viewModel = new ViewModelProvider(requireActivity()).get(InvoiceDueFilterViewModel.class);
        binding.setViewModel(viewModel);
        // bind listeners
        bindListeners();
    }

    private void bindListeners() {
        binding.layoutButtons.cancelButton.setOnClickListener(view -> onCancelClicked(view));
        binding.layoutButtons.applyButton.setOnClickListener(view -> onApplyClicked(view));
        binding.layoutDateRange.fromDate.setOnClickListener(view -> onStartDateClicked(view));
        binding.layoutDateRange.toDate.setOnClickListener(view -> onEndDateClicked(view));
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    private void onApplyClicked(View view) {
        // Posted rather than set, so observers get true asynchronously on the main thread, after
        // dismiss has been requested.
        viewModel.setApplied(true);
        this.dismiss();
    }

    private void onStartDateClicked(View view) {
        // Both date fields go through pickDate, which tells start from end by comparing this view
        // id with the binding's field ids.
        pickDate(view.getId());
    }

    private void onEndDateClicked(View view) {
        pickDate(view.getId());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the DatePickerDialog in showDatePickerDialog.
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs on every show, so the sheet always opens fully expanded rather than at its peek
        // height.
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }

    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material library's container id for the sheet; when it is not
        // found the sheet keeps its default state.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding created here is used by onActivityCreated, which runs later, so this order
        // must hold.
        binding = DataBindingUtil.inflate(inflater, R.layout.invoice_and_due_report_by_user_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void pickDate(int viewId) {
        // Stays null when there is no filter yet or the id matches neither field;
        // showDatePickerDialog then starts at today.
        Calendar date = null;
        if (viewModel.getFilter() != null) {
            if (viewId == binding.layoutDateRange.fromDate.getId()) {
                date = viewModel.getFilter().getStartDate();
            } else if (viewId == binding.layoutDateRange.toDate.getId()) {
                date = viewModel.getFilter().getEndDate();
            }
        }
        showDatePickerDialog(viewId, date);
    }

    private void showDatePickerDialog(int viewId, Calendar date) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // getInstance carries the current time of day; only the date fields are replaced,
                // and month is zero-based as DatePicker reports it, e.g. 0 for January.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.YEAR, year);
                date.set(Calendar.MONTH, month);
                date.set(Calendar.DAY_OF_MONTH, day);
                // Creates the filter on the first pick, so picking a date works with no earlier
                // filter.
                if (viewModel.getFilter() == null) viewModel.setFilter(new Availability());
                if (viewId == binding.layoutDateRange.fromDate.getId()) {
                    viewModel.getFilter().setStartDate(date);
                } else if (viewId == binding.layoutDateRange.toDate.getId()) {
                    viewModel.getFilter().setEndDate(date);
                }
            }
        };
        // Falls back to today's date when nothing is stored.
        if (date == null) date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, year, month, dayOfMonth);
        datePickerDialog.show();
    }
}
