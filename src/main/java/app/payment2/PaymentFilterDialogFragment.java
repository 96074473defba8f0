/*
 * Bottom sheet that edits a payment search filter: approval status, type, a market and a from/to
 * date range. On creation it copies the activity-wide filter from SharedFilterViewModel into its
 * own PaymentFilterViewModel. All edits touch only that copy until Apply writes it back and sets
 * applied; Cancel just dismisses and leaves the shared filter unchanged. Every editor follows one
 * pattern: create an empty SearchFilter if none exists yet, then change one field on it. The
 * filter's LiveData maps stored names back to spinner positions.
 */
package app.payment2;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.databinding.DmsPaymentFilterDialogBinding;

import java.util.Calendar;

import app.model2.SearchFilter;

/**
 * Payment filter dialog
 */
public class PaymentFilterDialogFragment extends BottomSheetDialogFragment {

    private DmsPaymentFilterDialogBinding binding;
    private PaymentFilterViewModel viewModel;
    private SharedFilterViewModel sharedViewModel;
    /**
     * Set in onAttach and used by the spinner adapters and the date picker, so those must only run
     * after attach.
     */
    private Context context;

    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getStatusDisplayNames());
        binding.filterApprovalLayout.spinner.setAdapter(adapter);
        binding.filterApprovalLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The filter can still be null when the spinner reports a selection, so an empty
                // one is created before writing to it.
                if (viewModel.getFilterLiveData().getValue() == null) {
                    viewModel.setFilter(new SearchFilter());
                }

                // Stores the chosen ApprovalStatus enum name in the filter's keyword field. The
                // position indexes getStatuses, which shares its order with the display names
                // shown in the spinner.
                viewModel.getFilterLiveData().getValue().setKeyword(viewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // NOOP
            }
        });
    }

    private void showMarketFragment() {
        SearchFilter sf = viewModel.getFilterLiveData().getValue();
        // Hands the stored contact, or null when there is no filter, to
        // MarketLevelFragment.newInstance. The fragment is placed in the market container through
        // the child fragment manager, and its selections come back through onMarketSelected.
        ShipmentRecord selectedMarket = sf != null ? sf.getContact() : null;
        MarketLevelFragment marketLevelFragment = MarketLevelFragment.newInstance(selectedMarket);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, marketLevelFragment);
        transaction.commit();
        marketLevelFragment.setOnMarketSelectedListener(this::onMarketSelected);
    }

    private void setupTypeSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getTypeDisplayNames());
        binding.paymentTypeSpinner.spinner.setAdapter(adapter);
        binding.paymentTypeSpinner.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getFilterLiveData().getValue() == null) {
                    viewModel.setFilter(new SearchFilter());
                }

                // Stores the chosen OrderFilterType name in the filter's city field. The position
                // indexes getTypes while the spinner shows getTypeDisplayNames, and updateSpinners
                // reads the same field back against getTypeNames.
                viewModel.getFilterLiveData().getValue().setCity(viewModel.getTypes().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // NOOP
            }
        });
    }

    /**
     * Preloads the picker with the stored from or to date that matches the tapped view. With no
     * filter, no stored date or an unknown view id, showDatePickerDialog falls back to today.
     */
    private void openDatePicker(int viewId) {
        Calendar calendar = null;
        if (viewModel.getFilterLiveData().getValue() != null) {
            if (viewId == binding.dateRangeLayout.fromDate.getId()) {
                calendar = viewModel.getFilterLiveData().getValue().getFromDate();
            } else if (viewId == binding.dateRangeLayout.toDate.getId()) {
                calendar = viewModel.getFilterLiveData().getValue().getToDate();
            }
        }
        showDatePickerDialog(viewId, calendar);
    }

    private void showDatePickerDialog(int viewId, Calendar calendar) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // Starts from the current moment and overwrites only year, month and day, so the
                // stored Calendar keeps the current time of day. DatePicker months are zero-based
                // like Calendar.MONTH, so no shift is needed: picking 5 March arrives as month 2
                // and is stored as Calendar month 2.
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.set(Calendar.YEAR, year);
                selectCalendar.set(Calendar.MONTH, month);
                selectCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (viewModel.getFilterLiveData().getValue() == null) {
                    viewModel.setFilter(new SearchFilter());
                }
                if (viewId == binding.dateRangeLayout.fromDate.getId()) {
                    viewModel.getFilterLiveData().getValue().setFromDate(selectCalendar);
                } else if (viewId == binding.dateRangeLayout.toDate.getId()) {
                    viewModel.getFilterLiveData().getValue().setToDate(selectCalendar);
                }
            }
        };
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        DatePickerDialog pickerDialog = new DatePickerDialog(context,
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

    private void observeFilter(LiveData<SearchFilter> filterLiveData) {
        // Tied to the view lifecycle, so spinner updates stop once the fragment's view is
        // destroyed.
        filterLiveData.observe(getViewLifecycleOwner(), this::updateSpinners);
    }

    private void setupClickListeners() {
        binding.filterTopLayout.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.filterTopLayout.applyButton.setOnClickListener(this::onApplyClicked);
        binding.dateRangeLayout.fromDate.setOnClickListener(this::onStartDateClicked);
        binding.dateRangeLayout.toDate.setOnClickListener(this::onEndDateClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // Passes the working copy by reference and then sets applied, so observers of the shared
        // model learn that a new filter was chosen.
        sharedViewModel.setSelectedFilter(viewModel.getFilterLiveData().getValue());
        sharedViewModel.setApplied(Boolean.TRUE);
        dismiss();
    }

    private void onStartDateClicked(View view) {
        openDatePicker(view.getId());
    }

    private void onEndDateClicked(View view) {
        openDatePicker(view.getId());
    }

    /**
     * Forces the sheet fully open when it is shown instead of leaving it at its peek height; if
     * the design_bottom_sheet frame is not found, nothing changes.
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onMarketSelected(ShipmentRecord item) {
        if (viewModel.getFilterLiveData().getValue() == null) {
            viewModel.setFilter(new SearchFilter());
        }
        viewModel.getFilterLiveData().getValue().setContact(item);
    }

    private void updateSpinners(SearchFilter searchFilter) {
        if (searchFilter != null) {
            // Maps the stored enum names back to spinner positions through DialogUtils.getIndex,
            // so a reopened dialog shows the earlier choices; a null filter leaves the spinners as
            // they are.
            binding.filterApprovalLayout.spinner.setSelection(DialogUtils.getIndex(viewModel.getStatusNames(), searchFilter.getKeyword()));
            binding.paymentTypeSpinner.spinner.setSelection(DialogUtils.getIndex(viewModel.getTypeNames(), searchFilter.getCity()));
        }
    }

    public static PaymentFilterDialogFragment newInstance() {
        return new PaymentFilterDialogFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the working filter lives only as long as the dialog. The
        // shared model below is scoped to the activity and outlives the dialog.
        viewModel = new ViewModelProvider(this).get(PaymentFilterViewModel.class);
        binding.setFilterViewModel(viewModel);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
        // Working on a copy lets Cancel discard edits. SearchFilter.copy receives whatever the
        // shared model holds, which is null until a filter has been applied.
        if (viewModel.getFilterLiveData().getValue() == null) {
            viewModel.setFilter(SearchFilter.copy(sharedViewModel.getSelectedFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.setFilter(viewModel.getFilterLiveData().getValue());
        }

        // The filter is set first so spinner and market setup can see it. Observing comes last,
        // once the spinners have adapters to select into.
        setupStatusSpinner();
        setupTypeSpinner();
        showMarketFragment();
        setupClickListeners();
        observeFilter(viewModel.getFilterLiveData());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Registered before the dialog is returned, so expandBottomSheet runs each time the dialog
        // appears.
        dialog.setOnShowListener(PaymentFilterDialogFragment::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dms_payment_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }
}
