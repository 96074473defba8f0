/*
 * Bottom-sheet dialog that edits a summary filter held as a Shift in
 * DoctorVisitSummaryFilterViewModel and hands it to the activity-scoped DoctorVisitViewModel on
 * Apply. It seeds the local filter from Shift.copy of the shared filter. It then wires a status
 * spinner, a nested MarketLevelFragment and two date fields that write straight into the current
 * Shift, creating an empty Shift when none exists. The status row is reselected whenever the
 * filter emits. Apply sets the shared filter and its loading flag before dismissing; Cancel only
 * dismisses.
 */
package app.doctorvisit;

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

import app.databinding.DoctorVisitSummaryFilterDialogBinding;

import java.util.Calendar;

import app.model2.Shift;

public class DoctorVisitSummaryFilterDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in onAttach and used for the adapter and the date picker.
     */
    private Context context;
    private DoctorVisitSummaryFilterDialogBinding binding;
    /**
     * Activity-scoped model shared with the summary tabs; its filter seeds this dialog and Apply
     * writes back to it.
     */
    private DoctorVisitViewModel sharedViewModel;
    /**
     * Fragment-scoped and kept across configuration changes; it holds the Shift being edited.
     */
    private DoctorVisitSummaryFilterViewModel filterViewModel;

    public static DoctorVisitSummaryFilterDialogFragment newInstance() {
        return new DoctorVisitSummaryFilterDialogFragment();
    }

    /**
     * Status rows come from getStatusDisplayNames, and a position indexes getStatuses in the same
     * order. The enum name is stored as the Shift role, for example PENDING at position 1.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        context,
                        android.R.layout.simple_spinner_dropdown_item,
                        filterViewModel.getStatusDisplayNames()
                );
        binding.tabContainer.spinner.setAdapter(adapter);
        binding.tabContainer.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id
                    ) {
                        // Creates an empty Shift first, since a selection can arrive before any
                        // filter is set.
                        if (filterViewModel.getFilter().getValue() == null) {
                            filterViewModel.setFilter(new Shift());
                        }
                        Shift session = filterViewModel.getFilter().getValue();
                        session.setRole(filterViewModel.getStatuses().get(position).name());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );
    }

    /**
     * Hosts a MarketLevelFragment in market_fragment_container, passing the current worker (null
     * without a filter), and routes picks to onMarketSelected; replace removes a previous instance
     * when this runs again.
     */
    private void showMarketFragment() {
        Shift s = filterViewModel.getFilter().getValue();
        MarketLevelFragment marketLevelFragment =
                MarketLevelFragment.newInstance(s != null ? s.getWorker() : null);
        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.market_fragment_container, marketLevelFragment);
        fragmentManager.commit();
        marketLevelFragment.setOnMarketSelectedListener(
                new MarketLevelFragment.OnMarketSelectedListener() {
                    @Override
                    public void onMarketSelected(ShipmentRecord territory) {
                        DoctorVisitSummaryFilterDialogFragment.this.onMarketSelected(territory);
                    }
                }
        );
    }

    /**
     * Opens the picker on the Shift time that the clicked field's pick also writes, or on today
     * when there is none.
     */
    private void onDateFieldClicked(final int viewId) {
        Calendar defaultDate = null;
        if (filterViewModel.getFilter().getValue() != null) {
            if (viewId == binding.headerContainer.fromDate.getId()) {
                defaultDate = filterViewModel.getFilter().getValue().getEndTime();
            } else if (viewId == binding.headerContainer.toDate.getId()) {
                defaultDate = filterViewModel.getFilter().getValue().getStartTime();
            }
        }
        showDatePickerDialog(viewId, defaultDate);
    }

    /**
     * Builds the date from the current clock time with the picked year, month and day; DatePicker
     * and Calendar both use zero-based months, so month needs no offset.
     */
    private void showDatePickerDialog(final int viewId, Calendar defaultDate) {
        DatePickerDialog.OnDateSetListener dateSetListener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                            DatePicker view,
                            int year,
                            int month,
                            int dayOfMonth
                    ) {
                        Calendar date = Calendar.getInstance();
                        date.set(Calendar.YEAR, year);
                        date.set(Calendar.MONTH, month);
                        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Creates the Shift on demand so that a pick made before any filter exists
                        // is kept.
                        if (filterViewModel.getFilter().getValue() == null) {
                            filterViewModel.setFilter(new Shift());
                        }
                        // we update based on the source
                        if (viewId == binding.headerContainer.fromDate.getId()) {
                            filterViewModel.getFilter().getValue().setEndTime(date);
                        } else if (viewId == binding.headerContainer.toDate.getId()) {
                            filterViewModel.getFilter().getValue().setStartTime(date);
                        }
                    }
                };
        // defaultDate is only read for its year, month and day.
        Calendar date = Calendar.getInstance();
        if (defaultDate != null) {
            date = defaultDate;
        }
        new DatePickerDialog(
                context,
                dateSetListener,
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Not attached to the container, because the dialog adds the root itself.
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.doctor_visit_summary_filter_dialog_fragment,
                        container,
                        false
                );
        // Lets LiveData-backed binding expressions refresh while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expands the sheet fully each time the dialog is shown, once the sheet view exists.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                expandBottomSheet(dialogInterface);
            }
        });
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment scope keeps the edited Shift across rotation, apart from the shared filter
        // until Apply.
        filterViewModel =
                new ViewModelProvider(this).get(DoctorVisitSummaryFilterViewModel.class);
        binding.setDetail(filterViewModel);
        sharedViewModel =
                new ViewModelProvider(requireActivity()).get(DoctorVisitViewModel.class);
        if (filterViewModel.getFilter().getValue() == null) {
            // On first open it copies the shared filter's current value, which may be null.
            filterViewModel.setFilter(Shift.copy(sharedViewModel.getFilter().getValue()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilter(filterViewModel.getFilter().getValue());
        }
        // Order matters here. The filter is set first so showMarketFragment can read its worker,
        // and the status spinner has its adapter before observeFilter selects a row.
        setupStatusSpinner();
        showMarketFragment();
        bindClickListeners();
        observeFilter(filterViewModel.getFilter());
    }

    private void bindClickListeners() {
        binding.panelContainer.cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancelClicked(view);
                    }
                }
        );
        binding.panelContainer.applyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onApplyClicked(view);
                    }
                }
        );
        binding.headerContainer.fromDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onFromDateClicked(view);
                    }
                }
        );
        binding.headerContainer.toDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onToDateClicked(view);
                    }
                }
        );
    }

    /**
     * Leaves the shared filter untouched.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // The shared filter is set at once, before the loading flag is posted, so observers that
        // react to loading find the new filter.
        sharedViewModel.setFilter(filterViewModel.getFilter().getValue());
        sharedViewModel.setLoading(Boolean.TRUE);
        dismiss();
    }

    private void onFromDateClicked(View view) {
        onDateFieldClicked(view.getId());
    }

    private void onToDateClicked(View view) {
        onDateFieldClicked(view.getId());
    }

    /**
     * Looks up the Material sheet container by design_bottom_sheet and, if it is found, sets it to
     * expanded.
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet =
                dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Stores the picked record as the Shift worker, creating a Shift first if needed.
     */
    private void onMarketSelected(ShipmentRecord territory) {
        if (filterViewModel.getFilter().getValue() == null) {
            filterViewModel.setFilter(new Shift());
        }
        Shift s = filterViewModel.getFilter().getValue();
        s.setWorker(territory);
    }

    /**
     * Tied to the view lifecycle; each filter emission reselects the status row.
     */
    private void observeFilter(LiveData<Shift> filter) {
        filter.observe(
                getViewLifecycleOwner(),
                entity -> selectFilterValues(entity)
        );
    }

    /**
     * Selects the status row whose name matches the Shift role, using DialogUtils.indexOfName; a
     * null Shift leaves the spinner as it is.
     */
    private void selectFilterValues(Shift entity) {
        if (entity != null) { // when <code>entity</code> is not null
            int pos =
                    DialogUtils.indexOfName(
                            filterViewModel.getStatusNames(),
                            entity.getRole()
                    );
            binding.tabContainer.spinner.setSelection((pos));
        }
    }
}
