/*
 * Shows a bottom-sheet form that edits an order-list filter and hands the result to the host
 * activity only when the user applies it. On creation it copies the activity-scoped
 * FilterStateViewModel filter into a fragment-scoped MarketViewModel, and every spinner, date
 * picker and the embedded MarketLevelFragment writes into that working MarketData. Observers keep
 * the status and type spinners in step with the working filter and rebuild the customer spinner
 * whenever the customer list changes. Apply copies the working filter back and sets the applied
 * flag, while Cancel just dismisses, so edits are kept only on Apply.
 */
package app.order;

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

import app.databinding.MarketFilterBase;
import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;
import app.model2.MarketData;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderFilterDialog extends BottomSheetDialogFragment {

    private Context context;
    private MarketFilterBase binding;
    /**
     * Scoped to this fragment, so it holds only the working filter for this dialog and the fixed
     * status, type and customer lists.
     */
    private MarketViewModel filterViewModel;
    /**
     * Scoped to the activity, so the committed filter and the applied flag outlive the dialog and
     * are seen by whoever opened it.
     */
    private FilterStateViewModel stateViewModel;

    private void onCustomersChanged(List<SettingRecord> items) {
        setupCustomerSpinner(items);
    }

    public static OrderFilterDialog newInstance() {
        return new OrderFilterDialog();
    }

    /**
     * The adapter shows display names, but the listener maps the position back into getStatuses().
     * This works because MarketViewModel builds both lists from the same status list in the same
     * order.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, filterViewModel.getStatusDisplayNames());
        binding.spinnerFilter.spinner.setAdapter(spinnerArrayAdapter);
        binding.spinnerFilter.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The working filter may still be null, so one is created first. setFilter goes
                // through setValue rather than postValue, so the getValue on the next line already
                // sees the new object.
                if (filterViewModel.getFilter().getValue() == null) filterViewModel.setFilter(new MarketData());
                // The enum name is stored, not the shown label, because updateSpinners later finds
                // the position by name in getStatusNames().
                filterViewModel.getFilter().getValue().setStatus(filterViewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupCustomerSpinner(List<SettingRecord> customers) {
        // A null list from the LiveData becomes an empty one, so the spinner still offers the
        // single "all" entry.
        if (customers == null) customers = new ArrayList<>();
        // A leading null entry stands for "all customers"
        if (customers.isEmpty() || customers.get(0) != null) customers.add(0, null);
        // customers is reassigned above, so it is not effectively final and cannot be captured by
        // the listener below; this final alias is captured instead.
        final List<SettingRecord> fCustomers = customers;
        List<String> items = new ArrayList<>();
        for (SettingRecord customer : customers) {
            // Example: [A, B] has become [null, A, B] and is shown as the "all" string followed by
            // the display names of A and B, so spinner positions match list indexes one to one.
            items.add(customer == null ? getResources().getString(R.string.all) : DialogUtils.getDisplayName(context, customer.getLabel()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, items);
        binding.containerFilter.spinner.setAdapter(adapter);
        MarketData marketData = filterViewModel.getFilter().getValue();
        int selectedIndex = 0;
        // The saved customer is found again by parent id, not by object identity, because the
        // filter's record and the repository's records are separate objects. If the working filter
        // has no customer, no parent id, or no match, index 0 ("all") is selected.
        if (marketData != null && marketData.getCustomer() != null && marketData.getCustomer().getParentId() != null) {
            for (int i = 0; i < customers.size(); i++) {
                SettingRecord customer = customers.get(i);
                if (customer != null && CollectionUtils.isEqual(marketData.getCustomer().getParentId(), customer.getParentId())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // The selection is set and laid out at once, before the listener is attached, so
        // restoring it does not go through the handler below.
        binding.containerFilter.spinner.setSelection(selectedIndex, false);
        binding.containerFilter.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (filterViewModel.getFilter().getValue() == null) filterViewModel.setFilter(new MarketData());
                // Choosing the leading null entry stores a null customer, which is how "all
                // customers" reaches the filter.
                filterViewModel.getFilter().getValue().setCustomer(fCustomers.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showOrderList() {
        MarketData marketData = filterViewModel.getFilter().getValue();
        // The territory already in the filter, or null when there is no filter yet, starts the
        // embedded market picker.
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(marketData != null ? marketData.getMarket() : null);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container, fragment);
        fragmentTransaction.commit();
        // The listener is set on the instance after commit(). commit() only schedules the
        // transaction, so the listener is in place before the child fragment is attached.
        fragment.setOnMarketSelectedListener(item -> onCustomerPicked(item));
    }

    private void setupTypeSpinner() {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, filterViewModel.getTypeDisplayNames());
        binding.filterTop.spinner.setAdapter(spinnerArrayAdapter);
        binding.filterTop.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (filterViewModel.getFilter().getValue() == null) filterViewModel.setFilter(new MarketData());
                filterViewModel.getFilter().getValue().setType(filterViewModel.getTypes().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * fieldId is the clicked view's id and is compared with the two date views to pick which
     * stored date opens the picker. If there is no filter or no date is stored, null is passed on.
     */
    private void onDateFieldClicked(final int fieldId) {
        Calendar date = null;
        if (filterViewModel.getFilter().getValue() != null) {
            if (fieldId == binding.statusFilter.fromDate.getId()) {
                date = filterViewModel.getFilter().getValue().getFromDate();
            } else if (fieldId == binding.statusFilter.toDate.getId()) {
                date = filterViewModel.getFilter().getValue().getToDate();
            }
        }
        showDatePicker(fieldId, date);
    }

    private void showDatePicker(final int fieldId, Calendar calendar) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day are overwritten, so the stored Calendar keeps the
                // current time of day and time zone from getInstance().
                Calendar selected = Calendar.getInstance();
                selected.set(Calendar.YEAR, year);
                selected.set(Calendar.MONTH, month);
                selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (filterViewModel.getFilter().getValue() == null) filterViewModel.setFilter(new MarketData());
                // The same id comparison as in onDateFieldClicked routes the picked date to
                // fromDate or toDate. Any other id is ignored after the filter has been created.
                if (fieldId == binding.statusFilter.fromDate.getId()) {
                    filterViewModel.getFilter().getValue().setFromDate(selected);
                } else if (fieldId == binding.statusFilter.toDate.getId()) {
                    filterViewModel.getFilter().getValue().setToDate(selected);
                }
            }
        };
        // With no stored date the picker opens on today. Calendar months and DatePickerDialog
        // months both count from 0, so the values pass through unchanged.
        if (calendar == null) calendar = Calendar.getInstance();
        // Create the dialog
        DatePickerDialog d = new DatePickerDialog(context, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        d.show();
    }

    private void observeFilter(LiveData<MarketData> liveData) {
        // Bound to the view lifecycle owner, so observers are removed when the view is destroyed
        // and not stacked on recreation.
        liveData.observe(getViewLifecycleOwner(), marketData -> {
            updateSpinners(marketData);
        });
    }

    private void observeCustomers(LiveData<List<SettingRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), items -> {
            onCustomersChanged(items);
        });
    }

    private void setClickListeners() {
        binding.dateRangeFilter.cancelButton.setOnClickListener(v -> onCancelClicked(v));
        binding.dateRangeFilter.applyButton.setOnClickListener(v -> onApplyClicked(v));
        binding.statusFilter.fromDate.setOnClickListener(v -> onFromDateClicked(v));
        binding.statusFilter.toDate.setOnClickListener(v -> onToDateClicked(v));
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onApplyClicked(View v) {
        // Only this path writes back to the shared state. The working filter object itself is
        // handed over, and the applied flag is posted, so observers get it on a later main-thread
        // pass.
        stateViewModel.setFilter(filterViewModel.getFilter().getValue());
        stateViewModel.setApplied(true);
        dismiss();
    }

    private void onFromDateClicked(View v) {
        onDateFieldClicked(v.getId());
    }

    private void onToDateClicked(View v) {
        onDateFieldClicked(v.getId());
    }

    /**
     * Runs from the show listener, when the sheet's container view exists, and opens the sheet
     * fully instead of at its peek height.
     */
    private static void expandBottomSheet(@NonNull final DialogInterface dialog) {
        //This window represents the container of bottomSheet
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        //Set the state to expanded
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onCustomerPicked(ShipmentRecord item) {
        // The item picked in the market fragment is stored as the filter's territory, and a filter
        // is created first if there is none.
        if (filterViewModel.getFilter().getValue() == null) filterViewModel.setFilter(new MarketData());
        filterViewModel.getFilter().getValue().setMarket(item);
    }

    private void updateSpinners(MarketData marketData) {
        // Nothing is reset on a null filter, so the spinners keep their current positions.
        if (marketData == null) return;
        // DialogUtils.indexOf looks up the stored enum name in the name list, whose order matches
        // the adapter's display list, to turn it into a spinner position.
        binding.spinnerFilter.spinner.setSelection(DialogUtils.indexOf(filterViewModel.getStatusNames(), marketData.getStatus()));
        binding.filterTop.spinner.setSelection(DialogUtils.indexOf(filterViewModel.getTypeNames(), marketData.getType()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having run, so binding is already set.
        filterViewModel = new ViewModelProvider(this).get(MarketViewModel.class);
        binding.setViewModel(filterViewModel);
        stateViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
        // Seeds the working filter from the shared state through MarketData.copyOf, which also
        // receives a null shared filter when nothing was applied yet.
        if (filterViewModel.getFilter().getValue() == null) {
            filterViewModel.setFilter(MarketData.copyOf(stateViewModel.getFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilter(filterViewModel.getFilter().getValue());
        }
        setupStatusSpinner();
        setupTypeSpinner();
        // Runs after the working filter is seeded, so the market picker starts from the saved
        // territory.
        showOrderList();
        setClickListeners();
        // Observers are attached last, after the initial filter value is set, and then update
        // spinner positions with the current value.
        observeFilter(filterViewModel.getFilter());
        observeCustomers(filterViewModel.getCustomers());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building adapters and the date picker, which run only after attachment.
        this.context = context;
    }

    /**
     * Installs the show listener that expands the sheet, since the bottom sheet would otherwise
     * open at its default peek height.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Create the Bottom Sheet Dialog
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        //Listen for BottomSheetDialog show event
        bottomSheetDialog.setOnShowListener(dialog -> {
            // Expand the bottom sheet dialog on show
            expandBottomSheet(dialog);
        });
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with data binding. With the lifecycle owner set, LiveData used in the layout's
        // expressions refreshes the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.dms_order_list_filter_dialog, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
