/*
 * Bottom-sheet dialog that edits an order filter: an approval status from a spinner, a market from
 * a child fragment, and two dates from pickers. It works on a copy of the filter held by the
 * activity-scoped OrderActionViewModel, keeping that copy in its own OrderFilterViewModel2 so
 * edits stay local until Apply. Apply hands the copy back to the shared ViewModel and sets its
 * loading state to true; Cancel only dismisses, discarding the edits. Every editor creates a blank
 * Window2 first when the working filter is null, then changes that object in place.
 */
package app.order2;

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

import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.databinding.AbstractFragmentBinding;

import java.util.Calendar;

import enums.ApprovalStatus;

import app.model2.Window2;

public class OrderFilterDialogFragment2 extends BottomSheetDialogFragment {

    /**
     * Activity-scoped and shared with the screen that opened this dialog; it receives the filter
     * only on Apply.
     */
    private OrderActionViewModel sharedViewModel;
    private Context context;
    private AbstractFragmentBinding binding;
    /**
     * Fragment-scoped holder of the working copy and of the status lists behind the spinner.
     */
    private OrderFilterViewModel2 filterViewModel;

    private void setupMarketSpinner() {
        // Spinner rows come from getStatusDisplayNames while a selection is looked up by index in
        // getStatuses, so both lists must hold the same statuses in the same order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getStatusDisplayNames());
        binding.bodyInclude.spinner.setAdapter(adapter);
        binding.bodyInclude.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if (filterViewModel.getSelectedFilter().getValue() == null) {
                    filterViewModel.setSelectedFilter(new Window2());
                }
                ApprovalStatus approvalStatus = filterViewModel.getStatuses().get(index);
                // The status is stored by its enum name; changing the held Window2 in place does
                // not notify LiveData observers, so this does not re-run updateSpinnerSelection.
                filterViewModel.getSelectedFilter().getValue().setName(approvalStatus.name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * The child fragment starts from the filter's current room, or null when there is no filter
     * yet, and reports picks through onMarketSelected.
     */
    private void showMarketFragment() {
        Window2 filter2 = filterViewModel.getSelectedFilter().getValue();
        ShipmentRecord territory = null;
        if (filter2 != null) {
            territory = filter2.getRoom();
        }
        MarketLevelFragment marketLevelFragment = MarketLevelFragment.newInstance(territory);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace drops any market fragment already in the container, so repeated calls do not
        // stack fragments.
        transaction.replace(R.id.market_fragment_container, marketLevelFragment);
        transaction.commit();
        marketLevelFragment.setOnMarketSelectedListener((marketData) -> {
            onMarketSelected(marketData);
        });
    }

    /**
     * Chooses the stored date the picker opens on for the tapped view; with no working filter the
     * picker opens on today.
     */
    private void onDateFieldClick(final int viewId) {
        Calendar selectedDate = null;
        if (filterViewModel.getSelectedFilter().getValue() != null) {
            if (viewId == binding.headerInclude.fromDate.getId()) {
                selectedDate = filterViewModel.getSelectedFilter().getValue().getEndTime();
            } else if (viewId == binding.headerInclude.toDate.getId()) {
                selectedDate = filterViewModel.getSelectedFilter().getValue().getStartTime();
            }
        }
        showDatePicker(viewId, selectedDate);
    }

    private void showDatePicker(final int viewId, final Calendar date) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The new Calendar starts from the current moment, so only year, month and day
                // come from the picker and the time-of-day fields keep the current clock values.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                if (filterViewModel.getSelectedFilter().getValue() == null) {
                    filterViewModel.setSelectedFilter(new Window2());
                }
                if (viewId == binding.headerInclude.fromDate.getId()) {
                    filterViewModel.getSelectedFilter().getValue().setEndTime(calendar);
                } else if (viewId == binding.headerInclude.toDate.getId()) {
                    filterViewModel.getSelectedFilter().getValue().setStartTime(calendar);
                }
            }
        };
        Calendar selectedDate;
        if (date != null) {
            selectedDate = date;
        } else {
            selectedDate = Calendar.getInstance();
        }
        // Calendar and DatePickerDialog both count months from 0, so the month passes through
        // unchanged.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(
                        context,
                        dateSetListener,
                        selectedDate.get(Calendar.YEAR),
                        selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH)
                );
        datePickerDialog.show();
    }

    private void observeFilter(final LiveData<Window2> liveData) {
        // Restores the spinner position whenever a new filter object is set, including the value
        // already held when observation starts.
        liveData.observe(
                getViewLifecycleOwner(),
                filter -> {
                    updateSpinnerSelection(filter);
                }
        );
    }

    private void bindClicks() {
        binding.footerInclude.cancelButton.setOnClickListener(view -> onCancelClicked(view));
        binding.footerInclude.applyButton.setOnClickListener(view -> onApplyClicked(view));
        binding.headerInclude.fromDate.setOnClickListener((view -> onFromDateClick(view)));
        binding.headerInclude.toDate.setOnClickListener((view -> onToDateClick(view)));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The working copy is handed over as is, which is null if nothing was ever edited and the
     * shared filter was null, then the loading flag is set before the dialog closes.
     */
    private void onApplyClicked(View view) {
        sharedViewModel.setSelectedItem(filterViewModel.getSelectedFilter().getValue());
        sharedViewModel.setLoadingState(true);
        dismiss();
    }

    private void onFromDateClick(View view) {
        onDateFieldClick(view.getId());
    }

    private void onToDateClick(View view) {
        onDateFieldClick(view.getId());
    }

    /**
     * The sheet view is looked up by the Material design_bottom_sheet id and forced to the
     * expanded state; if it is not found the sheet keeps its default state.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onMarketSelected(ShipmentRecord marketData) {
        if (filterViewModel.getSelectedFilter().getValue() == null) {
            filterViewModel.setSelectedFilter(new Window2());
        }
        filterViewModel.getSelectedFilter().getValue().setRoom(marketData);
    }

    /**
     * The spinner position is the index of the filter's status name in getStatusNames, as found by
     * DialogUtils.indexOf; a null filter leaves the spinner as it is.
     */
    private void updateSpinnerSelection(final Window2 filter) {
        if (filter != null) {
            binding.bodyInclude.spinner.setSelection(
                    DialogUtils.indexOf(
                            filterViewModel.getStatusNames(),
                            filter.getName()));
        }
    }

    public static OrderFilterDialogFragment2 newInstance() {
        return new OrderFilterDialogFragment2();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the working copy is set before the spinner, market fragment and observer
        // read it, and the observer is attached last so its first delivery finds the spinner
        // adapter in place.
        filterViewModel = new ViewModelProvider(this).get(OrderFilterViewModel2.class);
        binding.setViewModel(filterViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(OrderActionViewModel.class);
        // Copying keeps edits from reaching the shared filter until Apply.
        if (filterViewModel.getSelectedFilter().getValue() == null) {
            filterViewModel.setSelectedFilter(Window2.copy(sharedViewModel.getSelectedItem()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setSelectedFilter(filterViewModel.getSelectedFilter().getValue());
        }
        setupMarketSpinner();
        showMarketFragment();
        bindClicks();
        observeFilter(filterViewModel.getSelectedFilter());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the spinner adapter and the date picker.
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // expand the bottom sheet fully once it is shown
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The listener runs after the dialog is shown, when the sheet view exists to be found.
        dialog.setOnShowListener(d -> {
            expandBottomSheet(d);
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

}
