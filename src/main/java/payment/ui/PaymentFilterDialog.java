/*
 * Bottom sheet that edits the payment list filter through an approval status spinner and two date
 * fields. On creation it loads the activity-wide SharedPaymentViewModel's current filter, through
 * DateRangeFilter2.copy, into its own PaymentFilterViewModel, and every edit goes to that local
 * filter. Apply writes the local filter back to the shared model and sets its refresh trigger,
 * while cancel only closes the sheet. The local filter is observed so that the spinner shows the
 * stored status.
 */
package payment.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.FilterGroupBinding;
import app.model2.DateRangeFilter2;
import app.util2.DialogUtils;

import java.util.Calendar;

public class PaymentFilterDialog extends BottomSheetDialogFragment {

    private FilterGroupBinding binding;

    /**
     * Scoped to this fragment, so it lasts only as long as the dialog.
     */
    private PaymentFilterViewModel filterViewModel;
    /**
     * Set in onAttach; setupStatusSpinner and showDatePicker both need it, so they must run after
     * attachment.
     */
    private Context context;
    private SharedPaymentViewModel sharedViewModel;

    private void bindClickListeners() {
        binding.dateRangeFilter.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.dateRangeFilter.applyButton.setOnClickListener(this::onApplyClicked);
        binding.topFilter.toDate.setOnClickListener(this::onStartDateClicked);
        binding.topFilter.fromDate.setOnClickListener(this::onEndDateClicked);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onApplyClicked(View v) {
        // Passes the current local filter, which is still null if no status or date was ever
        // chosen and the shared filter was null.
        sharedViewModel.setSelectedFilter(
            filterViewModel.getFilterData().getValue()
        );
        // The trigger is set only after the filter is stored, so whatever reacts to the trigger
        // finds the new filter already in place.
        sharedViewModel.setRefreshTrigger(true);
        dismiss();
    }

    private void onStartDateClicked(View v) {
        pickDate(v.getId());
    }

    private void onEndDateClicked(View v) {
        pickDate(v.getId());
    }

    private void bindFilter(DateRangeFilter2 filter) {
        if(filter != null) {
            // Maps the stored query back to a spinner position by looking it up in statusNames,
            // which has the same order as the spinner's display names.
            int selectedStatus = DialogUtils.findPosition(
                filterViewModel.getStatusNames(),
                filter.getQuery()
            );
            binding.statusFilter.spinner.setSelection(selectedStatus);
        }
    }

    public static PaymentFilterDialog newInstance() {
        return new PaymentFilterDialog();
    }

    private void setupStatusSpinner() {
        // The spinner shows display names, but its positions line up with getStatuses(), so
        // position i refers to the same status in every list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            filterViewModel.getStatusDisplayNames()
        );
        binding.statusFilter.spinner.setAdapter(adapter);
        binding.statusFilter.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Creates the filter on the first selection so that setQuery has an object to
                // write to.
                if (filterViewModel.getFilterData().getValue() == null) {
                    filterViewModel.setFilterData(new DateRangeFilter2());
                }
                // Stores the status's name(), not its display text; for example position 2 stores
                // APPROVED's name(), which bindFilter later looks up in statusNames.
                filterViewModel.getFilterData().getValue().setQuery(filterViewModel.getStatuses().get(i).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void pickDate(int viewId) {
        // Seeds the picker with a date already held in the filter; with no filter, or no stored
        // date, it stays null and showDatePicker falls back to today.
        Calendar calendar = null;
        if (filterViewModel.getFilterData().getValue() != null) {
            if (viewId == binding.topFilter.toDate.getId()) {
                calendar = filterViewModel.getFilterData().getValue().getToDate();
            } else if (viewId == binding.topFilter.fromDate.getId()) {
                calendar = filterViewModel.getFilterData().getValue().getFromDate();
            }
        }
        showDatePicker(viewId, calendar);
    }

    private void showDatePicker(
            final int viewId,
            Calendar calendar
    ) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // update calendar
                Calendar c = Calendar.getInstance();
                // Only year, month and day are replaced, so the time of day stays that of the
                // moment the date was picked. Months are zero-based in both DatePicker and
                // Calendar, so picking 5 March gives monthOfYear 2, which is stored as is.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DATE, dayOfMonth);
                // Initialize filter
                if (filterViewModel.getFilterData().getValue() == null) {
                    // The filter may still be null if no status was chosen yet, so it is created
                    // before a date is written.
                    filterViewModel.setFilterData(new DateRangeFilter2());
                }
                if (viewId == binding.topFilter.toDate.getId()) {
                    filterViewModel.getFilterData().getValue().setToDate(c);
                } else if (viewId == binding.topFilter.fromDate.getId()) {
                    filterViewModel.getFilterData().getValue().setFromDate(c);
                }
            }
        };
        // Initialize calendar
        if (calendar == null) calendar = Calendar.getInstance();
        // Opens on the seeded date, or on the current date when none was stored.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
            context,
            date,
            // set initial date selection according to the calendar instance we found
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        );
        datePickerDialog.show();
    }

    private void observeFilter(LiveData<DateRangeFilter2> filterLiveData) {
        filterLiveData.observe(getViewLifecycleOwner(), this::bindFilter);
    }

    //-- Override methods
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The filter model belongs to this fragment while the shared model belongs to the
        // activity, which is how the applied filter outlives the dialog.
        filterViewModel = new ViewModelProvider((this)).get(PaymentFilterViewModel.class);
        binding.setViewModel(filterViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity())
            .get(SharedPaymentViewModel.class);
        // The local filter starts from what DateRangeFilter2.copy returns for the shared filter;
        // the shared model receives the local filter only in onApplyClicked.
        if (filterViewModel.getFilterData().getValue() == null) {
            filterViewModel.setFilterData(
                DateRangeFilter2.copy(sharedViewModel.getSelectedFilter())
            );
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilterData(filterViewModel.getFilterData().getValue());
        }
        // The spinner gets its adapter before the filter is observed, so bindFilter always has
        // positions to select.
        setupStatusSpinner();
        bindClickListeners();
        observeFilter(filterViewModel.getFilterData());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.payment_list_filter_dialog_fragment,
            container,
            false
        );
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

}
