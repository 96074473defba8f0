/*
 * Bottom sheet for choosing a from and a to month-year pair with four spinners. On open it fills
 * month names and year labels from a fragment-scoped CalendarViewModel and preselects the range
 * stored in the activity-scoped MarketSelectViewModel. Apply turns the spinner positions back into
 * Calendars, stores them there with validity set to true, and dismisses. The spinner setup needs
 * both view models, so onActivityCreated creates them before the setup calls, and the binding
 * comes from onCreateView.
 */
package app.welvovia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ProposalFilterBinding;

import java.util.Calendar;

public class MonthYearFilterSheet extends BottomSheetDialogFragment {

    private ProposalFilterBinding binding;
    private CalendarViewModel viewModel;
    /**
     * Scoped to the activity, so the range stored here is still there after the sheet is dismissed
     * and is read back the next time it opens.
     */
    private MarketSelectViewModel sharedViewModel;
    private Context context;

    private void bindClicks() {
        binding.actions.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.actions.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // Starts from the CalendarViewModel's current selection, or a new one if it has none, and
        // reuses its Calendars when they are present.
        DateRangeSelection result = this.viewModel.getLiveItem().getValue();

        if (result == null) {
            result = new DateRangeSelection();
        }

        Calendar toDate = result.getToDate();
        if (toDate == null) {
            toDate = Calendar.getInstance();
        }

        // Year spinner position 0 stands for the year before getCurrentYear().
        toDate.set(Calendar.DAY_OF_MONTH, 1);
        toDate.set(Calendar.MONTH, binding.toRange.monthFilter.spinner.getSelectedItemPosition());
        // Position p maps to year p + getCurrentYear() - 1, so with a current year Y, position 2
        // gives Y + 1.
        toDate.set(Calendar.YEAR, binding.toRange.yearFilter.spinner.getSelectedItemPosition() + this.viewModel.getCurrentYear() - 1);

        result.setToDate(toDate);

        Calendar fromDate = result.getFromDate();

        if (fromDate == null) {
            fromDate = Calendar.getInstance();
        }

        // As for the to date, day 1 is set before month and year, so a kept day such as 31 cannot
        // push position 1, February, into March when the lenient Calendar recomputes.
        fromDate.set(Calendar.DAY_OF_MONTH, 1);
        fromDate.set(Calendar.MONTH, binding.fromRange.monthFilter.spinner.getSelectedItemPosition());
        fromDate.set(Calendar.YEAR, binding.fromRange.yearFilter.spinner.getSelectedItemPosition() + this.viewModel.getCurrentYear() - 1);

        result.setFromDate(fromDate);

        // The result reaches other code only through the shared model; Cancel leaves that model
        // untouched.
        this.sharedViewModel.setMarket(result);
        this.sharedViewModel.setValidity(true);
        dismiss();
    }

    public static MonthYearFilterSheet newInstance() {
        return new MonthYearFilterSheet();
    }

    /**
     * One adapter feeds both month spinners. The position is used directly as the zero-based
     * Calendar.MONTH, so index 0 of getMonthNames must match Calendar.JANUARY.
     */
    private void setupMonthSpinners() {
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(
                this.context, android.R.layout.simple_spinner_dropdown_item, this.viewModel.getMonthNames()
        );

        binding.fromRange.monthFilter.spinner.setAdapter(monthAdapter);
        binding.toRange.monthFilter.spinner.setAdapter(monthAdapter);

        // Preselection is skipped for a null range or a null date, which leaves the spinner at
        // position 0.
        DateRangeSelection selection = this.sharedViewModel.getMarket();

        if (selection != null) {

            Calendar toDate = selection.getToDate();

            if (toDate != null) {
                binding.toRange.monthFilter.spinner.setSelection(toDate.get(Calendar.MONTH));
            }

            Calendar fromDate = selection.getFromDate();
            if (fromDate != null) {
                binding.fromRange.monthFilter.spinner.setSelection(fromDate.get(Calendar.MONTH));
            }
        }
    }

    private void setupYearSpinners() {
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(
                this.context, android.R.layout.simple_spinner_dropdown_item, this.viewModel.getYearLabels()
        );

        binding.fromRange.yearFilter.spinner.setAdapter(monthAdapter);
        binding.toRange.yearFilter.spinner.setAdapter(monthAdapter);

        DateRangeSelection selection = this.sharedViewModel.getMarket();

        if (selection != null) {

            Calendar toDate = selection.getToDate();

            if (toDate != null) {
                // This is the inverse of the apply mapping: year Y - 1 gives position 0 and year Y
                // gives position 1.
                binding.toRange.yearFilter.spinner.setSelection(toDate.get(Calendar.YEAR) - this.viewModel.getCurrentYear() + 1);
            }
        }

        if (selection != null) {

            Calendar fromDate = selection.getFromDate();

            if (fromDate != null) {
                binding.fromRange.yearFilter.spinner.setSelection(fromDate.get(Calendar.YEAR) - this.viewModel.getCurrentYear() + 1);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The this-scoped model supplies the spinner contents; the activity-scoped one holds the
        // range shared beyond the sheet.
        this.viewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
        this.sharedViewModel = new ViewModelProvider(requireActivity()).get(MarketSelectViewModel.class);
        setupMonthSpinners();
        setupYearSpinners();
        bindClicks();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_service_proposal_list_filter_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
