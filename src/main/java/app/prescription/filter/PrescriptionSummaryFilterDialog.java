/*
 * Lets the user edit a report filter in a bottom sheet and publishes it to an activity-scoped
 * shared view model only when Apply is pressed. On activity creation it gets a fragment-scoped
 * filter view model and seeds its filter from `copyOf` of the shared result, unless a filter
 * survived a configuration change. It then fills the status, market-level and route spinners,
 * embeds a market picker and wires the buttons and date fields. Every spinner choice, date pick
 * and market pick writes into the filter object held in the filter LiveData. The route spinner is
 * rebuilt whenever the route list emits, and the status spinner is reselected whenever the filter
 * emits.
 */
package app.prescription.filter;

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

import app.distribution.RouteHeader;
import app.distribution.ShipmentRecord;

import app.databinding.PrescriptionSummaryFilterDialogBinding;

import app.model2.PrescriptionSummaryFilter;

import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrescriptionSummaryFilterDialog extends BottomSheetDialogFragment {

    public static PrescriptionSummaryFilterDialog newInstance() {
        return new PrescriptionSummaryFilterDialog();
    }

    /**
     * Created in onCreateView, so every setup method below must run after the view exists.
     */
    private PrescriptionSummaryFilterDialogBinding binding;
    private MarketApprovalViewModel filterViewModel;
    private ReportViewModel sharedViewModel;

    /**
     * Stored in onAttach and used for the adapters, the display text and the date picker.
     */
    private Context context;

    /**
     * Assumes the display-name list and the status filter list line up by index, because the
     * chosen position indexes into getStatusFilters() and that enum's name() is stored.
     */
    private void setupLevelSpinner() {

        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getStatusDisplayNames());
        binding.layoutStatus.spinner.setAdapter(adapter);
        binding.layoutStatus.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Creates an empty filter when none exists before writing into it; the same guard
                // comes before every write to the filter in this class.
                if(filterViewModel.getMarketLevelsLiveData().getValue() == null) filterViewModel.setMarketLevel(new PrescriptionSummaryFilter());
                filterViewModel.getMarketLevelsLiveData().getValue().setApproveFilter(filterViewModel.getStatusFilters().get(position).name());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A null list is treated as empty. Otherwise the placeholder is inserted into the caller's
     * list itself. For example, options [A id 5, B id 7] become items [null, A, B], names [please
     * select, A, B] and ids [null, 5, 7].
     */
    private void setupMarketLevelSpinner(final List<MarketLevelDTO> options) {
        List<MarketLevelDTO> items;
        if (options == null) {
            items = new ArrayList<>();
        } else {
            items = options;
        }
        // Position 0 holds a placeholder entry without a market level
        if (items.isEmpty() || items.get(0) != null) items.add(0, null);
        final List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (MarketLevelDTO item : items) {
            if (item == null) {
                names.add(getResources().getString(R.string.common_please_select));
                ids.add(null);
            } else {
                names.add(DialogUtils.getDisplayText(context, item.getName()));
                ids.add(item.getId());
            }
        }
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        binding.layoutMarketLevel.spinner.setAdapter(adapter);
        int selectedIndex = 0;
        // With no filter or no market level, the placeholder at index 0 stays selected. Otherwise
        // the stored level's id is looked up in ids.
        if(filterViewModel.getMarketLevelsLiveData().getValue() != null && filterViewModel.getMarketLevelsLiveData().getValue().getMarketLevel() != null) {
            selectedIndex = DialogUtils.getIndexOfId(ids, filterViewModel.getMarketLevelsLiveData().getValue().getMarketLevel().getId());
        }
        binding.layoutMarketLevel.spinner.setSelection(selectedIndex);
        binding.layoutMarketLevel.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(filterViewModel.getMarketLevelsLiveData().getValue() == null) filterViewModel.setMarketLevel(new PrescriptionSummaryFilter());
                // Picking the placeholder stores a null market level, because items holds null at
                // position 0.
                filterViewModel.getMarketLevelsLiveData().getValue().setMarketLevel(items.get(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Passes the current market, or null when there is no filter, so the picker can show the
     * existing choice. The listener routes each chosen territory into applyTerritory.
     */
    private void showMarketFragment() {
        PrescriptionSummaryFilter filter = filterViewModel.getMarketLevelsLiveData().getValue();
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(filter != null ? filter.getMarket() : null);
        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.market_fragment_container, fragment);
        fragmentManager.commit();
        fragment.setOnMarketSelectedListener(territory -> applyTerritory(territory));
    }

    /**
     * Mirrors setupMarketLevelSpinner, but the null entry means "all" and selecting it stores a
     * null prescription type. It runs again on each emission of the route list, replacing the
     * adapter and reapplying the filter's selection.
     */
    private void setupItemSpinner(final List<RouteHeader> options) {
        List<RouteHeader> items;
        if (options == null) {
            items = new ArrayList<>();
        } else {
            items = options;
        }
        // Position 0 holds the "all" entry
        if (items.isEmpty() || items.get(0) != null) items.add(0, null);
        final List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (RouteHeader item : items) {
            if (item == null) {
                ids.add(null);
                names.add(getResources().getString(R.string.all));
            } else {
                ids.add(item.getId());
                names.add(DialogUtils.getDisplayText(context, item.getName()));
            }
        }
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        binding.layoutRoute.spinner.setAdapter(adapter);
        int selectedIndex = 0;
        PrescriptionSummaryFilter filter = filterViewModel.getMarketLevelsLiveData().getValue();
        if(filter != null) {
            final RouteHeader item = filter.getPrescriptionType();
            if (item != null) {
                selectedIndex = DialogUtils.getIndexOfId(ids, item.getId());
            }
        }
        binding.layoutRoute.spinner.setSelection(selectedIndex);
        binding.layoutRoute.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(filterViewModel.getMarketLevelsLiveData().getValue() == null) filterViewModel.setMarketLevel(new PrescriptionSummaryFilter());
                filterViewModel.getMarketLevelsLiveData().getValue().setPrescriptionType(items.get(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The date is null when no filter exists or the id matches neither field; showDatePicker then
     * falls back to today.
     */
    private void onDateFieldSelected(final int fieldId) {
        Calendar dateValue = null;
        if(filterViewModel.getMarketLevelsLiveData().getValue() != null) {
            if (fieldId == binding.layoutDate.fromDate.getId()) {
                dateValue = filterViewModel.getMarketLevelsLiveData().getValue().getStartDate();
            } else if (fieldId == binding.layoutDate.toDate.getId()) {
                dateValue = filterViewModel.getMarketLevelsLiveData().getValue().getEndDate();
            }
        }
        showDatePicker(fieldId, dateValue);
    }

    /**
     * The result starts from the current moment and only its year, month and day are replaced, so
     * the time-of-day fields keep the time of the pick. The month is zero-based on both sides, so
     * picking 3 March stores MONTH 2 unchanged.
     */
    private void showDatePicker(final int fieldId, Calendar dateValue) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(Calendar.YEAR, year);
                newDate.set(Calendar.MONTH, month);
                newDate.set(Calendar.DAY_OF_MONTH, day);
                if (filterViewModel.getMarketLevelsLiveData().getValue() == null)
                    filterViewModel.setMarketLevel(new PrescriptionSummaryFilter());
                if (fieldId == binding.layoutDate.fromDate.getId()) {
                    filterViewModel.getMarketLevelsLiveData().getValue().setStartDate(newDate);
                } else if (fieldId == binding.layoutDate.toDate.getId()) {
                    filterViewModel.getMarketLevelsLiveData().getValue().setEndDate(newDate);
                }
            }
        };
        if (dateValue == null) dateValue = Calendar.getInstance();
        // Calendar.DATE is the same field as DAY_OF_MONTH, so the picker opens on the stored day.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, listener, dateValue.get(Calendar.YEAR), dateValue.get(Calendar.MONTH), dateValue.get(Calendar.DATE));
        datePickerDialog.show();
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed, even
     * though the view models outlive it.
     */
    private void observeViewModels() {
        observeFilter(filterViewModel.getMarketLevelsLiveData());
        observeItems(filterViewModel.getMarketListLiveData());
    }

    /**
     * Only the status spinner is re-synced from the filter; the market-level and route spinners
     * take their selection only when built.
     */
    private void observeFilter(LiveData<PrescriptionSummaryFilter> list) {
        list.observe(getViewLifecycleOwner(), filter -> selectCurrentItem(filter));
    }

    private void observeItems(LiveData<List<RouteHeader>> list) {
        list.observe(getViewLifecycleOwner(), items -> setupItemSpinner(items));
    }

    private void setClickListeners() {
        binding.layoutButtons.cancelButton.setOnClickListener(view -> onCancelClick(view));
        binding.layoutButtons.applyButton.setOnClickListener(view -> onApplyClick(view));
        binding.layoutDate.fromDate.setOnClickListener(view -> onStartDateClick(view));
        binding.layoutDate.toDate.setOnClickListener(view -> onEndDateClick(view));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Hands the edited filter object to the shared view model, then raises the loading flag, then
     * closes; the order matters because the result is set before the flag. Cancel only dismisses,
     * so edits never reach the shared view model.
     */
    private void onApplyClick(View view) {
        sharedViewModel.setReportResult(filterViewModel.getMarketLevelsLiveData().getValue());
        sharedViewModel.setLoading(Boolean.TRUE);
        dismiss();
    }

    private void onStartDateClick(View view) {
        onDateFieldSelected(view.getId());
    }

    private void onEndDateClick(View view) {
        onDateFieldSelected(view.getId());
    }

    /**
     * Opens the sheet fully expanded on show rather than at its default height. The Material sheet
     * container is found by its library id, and nothing happens if it is absent.
     */
    private static void expandBottomSheet(DialogInterface di) {
        BottomSheetDialog d = (BottomSheetDialog) di;
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void applyTerritory(ShipmentRecord territory) {
        if(filterViewModel.getMarketLevelsLiveData().getValue() == null) filterViewModel.setMarketLevel(new PrescriptionSummaryFilter());
        filterViewModel.getMarketLevelsLiveData().getValue().setMarket(territory);
    }

    /**
     * Looks the filter's status up in getStatusNames(), not in the display names shown by the
     * adapter, to find the position to select.
     */
    private void selectCurrentItem(PrescriptionSummaryFilter filter) {
        if(filter != null) {
            binding.layoutStatus.spinner.setSelection(DialogUtils.getIndex(filterViewModel.getStatusNames(), filter.getApproveFilter()));
        }
    }

    /**
     * Runs after onCreateView, so the binding exists when the view model is assigned to it and the
     * spinners are set up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterViewModel = new ViewModelProvider(this).get(MarketApprovalViewModel.class);
        binding.setViewModel(filterViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);
        // Empty only on first creation; after a rotation the fragment-scoped view model still
        // holds the edits in progress, so they are not overwritten from the shared result.
        if (filterViewModel.getMarketLevelsLiveData().getValue() == null) {
            filterViewModel.setMarketLevel(PrescriptionSummaryFilter.copyOf(sharedViewModel.getReportResultLiveData().getValue()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setMarketLevel(filterViewModel.getMarketLevelsLiveData().getValue());
        }
        // Observers are registered last. LiveData delivers its current value to a new active
        // observer, so the status selection and route list are applied once the spinners exist.
        setupLevelSpinner();
        showMarketFragment();
        setupMarketLevelSpinner(filterViewModel.getMarketLevelHierarchy());
        setClickListeners();
        observeViewModels();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expansion must wait for the show event, because the sheet container is found through the
        // dialog only then.
        dialog.setOnShowListener(di -> expandBottomSheet(di));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prescription_summary_filter_dialog_fragment, container, false);
        // Lets binding expressions in the layout follow LiveData values, scoped to the view
        // lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
