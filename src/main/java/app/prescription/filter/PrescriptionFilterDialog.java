/*
 * A bottom-sheet dialog that edits a prescription report filter: status, market level, region,
 * product and a from/to date range. It edits a ReportFilter held in its own
 * PrescriptionFilterViewModel, seeded from the activity-scoped PrescriptionStatusViewModel. The
 * filter is handed to the shared model only when Apply is pressed, and Cancel leaves the shared
 * model untouched. Spinners and pickers write into the held filter in place, first creating an
 * empty ReportFilter if none exists. The region and product spinners are rebuilt whenever their
 * repository lists emit, and each one re-selects the filter's current choice.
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
import app.distribution.RouteStep;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.databinding.PrescriptionFilterBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model2.ReportFilter;

public class PrescriptionFilterDialog extends BottomSheetDialogFragment {
    private PrescriptionFilterBinding binding;
    private Context context;
    private PrescriptionFilterViewModel viewModel;
    private PrescriptionStatusViewModel sharedViewModel;

    /**
     * Takes no arguments; the starting filter comes from the shared ViewModel in
     * onActivityCreated.
     */
    public static PrescriptionFilterDialog newInstance() {
        return new PrescriptionFilterDialog();
    }

    /**
     * Display names and statuses are parallel lists in the same order, so the spinner position
     * indexes straight into getStatuses.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, viewModel.getStatusDisplayNames());
        binding.statusSpinner.setAdapter(adapter);
        binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (viewModel.getFilter().getValue() == null) viewModel.setFilter(new ReportFilter());
                // Stores the status constant's name as the filter's query by editing the held
                // filter in place, so this edit does not notify filter observers.
                viewModel.getFilter().getValue().setQuery(viewModel.getStatuses().get(pos).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Replaces whatever is in market_fragment_container with a fragment seeded with the filter's
     * current status, or null when there is no filter; its selection comes back through
     * onDoctorSelected.
     */
    private void showMarketPicker() {
        final ReportFilter f = viewModel.getFilter().getValue();
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(f != null ? f.getStatus() : null);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.market_fragment_container, fragment);
        ft.commit();
        fragment.setOnMarketSelectedListener(this::onDoctorSelected);
    }

    /**
     * Row 0 is always the "all" entry with a null id, and the rest follow the repository order.
     * For example, headers with ids 7 and 9 give ids [null, 7, 9] and names [all, first name,
     * second name].
     */
    private void bindMarketSpinner(List<RouteHeader> routeHeaders) {
        if (routeHeaders == null) routeHeaders = new ArrayList<>();
        // Inserts into the list it receives, adding the null "all" entry only when the first
        // element isn't null already, so a second delivery of the same list does not gain a second
        // entry.
        if (routeHeaders.isEmpty() || routeHeaders.get(0) != null) routeHeaders.add(0, null);
        List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (final RouteHeader it : routeHeaders) {
            final String name;
            if (it == null) {
                ids.add(null);
                name = getResources().getString(R.string.all);
            } else {
                ids.add(it.getId());
                name = DialogUtils.getDisplayName(context, it.getName());
            }
            names.add(name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, names);
        binding.marketPicker.spinner.setAdapter(adapter);
        // Defaults to row 0 ("all") when there is no filter or no region; otherwise
        // DialogUtils.indexOfId looks up the region's id among ids.
        int index = 0;
        ReportFilter filter = viewModel.getFilter().getValue();
        if (filter != null) {
            RouteHeader region = filter.getRegion();
            if (region != null) {
                index = DialogUtils.indexOfId(ids, region.getId());
            }
        }
        binding.marketPicker.spinner.setSelection(index);
        List<RouteHeader> finalRouteHeaders = routeHeaders;
        binding.marketPicker.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getFilter().getValue() == null) viewModel.setFilter(new ReportFilter());
                // Positions map one-to-one onto finalRouteHeaders because names were built in that
                // order; picking row 0 sets the region to null.
                viewModel.getFilter().getValue().setRegion(finalRouteHeaders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Works like bindMarketSpinner but for RouteStep entries, storing the choice as the filter's
     * product; row 0 again stands for "all" and a null product.
     */
    private void bindProductSpinner(List<RouteStep> routeSteps) {
        if (routeSteps == null) routeSteps = new ArrayList<>();
        if (routeSteps.isEmpty() || routeSteps.get(0) != null) routeSteps.add(0, null);
        List<Long> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (final RouteStep it : routeSteps) {
            final String name;
            if (it == null) {
                ids.add(null);
                name = getResources().getString(R.string.all);
            } else {
                ids.add(it.getId());
                name = DialogUtils.getDisplayName(context, it.getName());
            }
            names.add(name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, names);
        binding.productPicker.spinner.setAdapter(adapter);
        int index = 0;
        ReportFilter filter = viewModel.getFilter().getValue();
        if (filter != null) {
            RouteStep product = filter.getProduct();
            if (product != null) {
                index = DialogUtils.indexOfId(ids, product.getId());
            }
        }
        binding.productPicker.spinner.setSelection(index);
        List<RouteStep> finalRouteSteps = routeSteps;
        binding.productPicker.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getFilter().getValue() == null) viewModel.setFilter(new ReportFilter());
                viewModel.getFilter().getValue().setProduct(finalRouteSteps.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens the picker on the clicked field's stored date, or on today when there is no filter or
     * no date set.
     */
    private void onDateFieldClick(int viewId) {
        Calendar date = null;
        if (viewModel.getFilter().getValue() != null) {
            if (viewId == binding.toDateView.getId())
                date = viewModel.getFilter().getValue().getToDate();
            else if (viewId == binding.fromDateView.getId())
                date = viewModel.getFilter().getValue().getFromDate();
        }
        showDatePicker(viewId, date);
    }

    /**
     * fieldId decides which end of the range the picked date goes to; any other id writes nothing.
     */
    private void showDatePicker(final int fieldId, Calendar selectedDate) {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Starts from the current moment and replaces only the year, month and day, so the
                // stored Calendar keeps the current time of day. The month is zero-based on both
                // sides and passes straight through.
                Calendar selectedCal = Calendar.getInstance();
                selectedCal.set(Calendar.YEAR, year);
                selectedCal.set(Calendar.MONTH, month);
                selectedCal.set(Calendar.DATE, dayOfMonth);
                if (viewModel.getFilter().getValue() == null)
                    viewModel.setFilter(new ReportFilter());
                if (fieldId == binding.toDateView.getId())
                    viewModel.getFilter().getValue().setToDate(selectedCal);
                else if (fieldId == binding.fromDateView.getId())
                    viewModel.getFilter().getValue().setFromDate(selectedCal);
            }
        };
        if (selectedDate == null) selectedDate = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, dateListener,
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DATE));
        dialog.show();
    }

    /**
     * Called last in onActivityCreated, after setupStatusSpinner has given the status spinner its
     * adapter, so restoreStatusSelection can select a row in it.
     */
    private void observeFilters() {
        final LiveData<ReportFilter> filter = viewModel.getFilter();
        final LiveData<List<RouteHeader>> markets = viewModel.getMarkets();
        final LiveData<List<RouteStep>> products = viewModel.getProducts();
        observeFilter(filter);
        observeMarkets(markets);
        observeProducts(products);
    }

    private void observeFilter(LiveData<ReportFilter> filter) {
        // Only the status spinner follows the filter; the region and product selections are
        // restored when their lists arrive.
        filter.observe(getViewLifecycleOwner(), this::restoreStatusSelection);
    }

    private void observeMarkets(LiveData<List<RouteHeader>> markets) {
        markets.observe(getViewLifecycleOwner(), this::bindMarketSpinner);
    }

    private void observeProducts(LiveData<List<RouteStep>> products) {
        products.observe(getViewLifecycleOwner(), this::bindProductSpinner);
    }

    /* START OF EVENT SUBSCRIBERS */

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Hands the dialog's filter object to the shared ViewModel and raises its applied flag before
     * closing.
     */
    private void onApplyClick(View view) {
        sharedViewModel.setFilter(viewModel.getFilter().getValue());
        sharedViewModel.setApplied(true);
        dismiss();
    }

    private void onStartDateClick(View view) {
        onDateFieldClick(view.getId());
    }

    private void onEndDateClick(View view) {
        onDateFieldClick(view.getId());
    }

    /* END OF EVENT SUBSCRIBERS */

    /* START OF HELPER METHODS */
    private static void expandBottomSheet(DialogInterface dialog) {
        // Runs when the dialog is shown; it puts the sheet in the expanded state, and does nothing
        // if the sheet view is not found.
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Receives the MarketLevelFragment selection and stores it in place as the filter's status.
     */
    private void onDoctorSelected(ShipmentRecord market) {
        if (viewModel.getFilter().getValue() == null) viewModel.setFilter(new ReportFilter());
        viewModel.getFilter().getValue().setStatus(market);
    }

    /**
     * A null filter leaves the spinner as it is; otherwise the query is matched against the status
     * names to choose the row.
     */
    private void restoreStatusSelection(ReportFilter filter) {
        if (filter != null)
            binding.statusSpinner.setSelection(DialogUtils.indexOfName(viewModel.getStatusNames(), filter.getQuery()));
    }
    /* END OF HELPER METHODS */

    /* START OF OVERRIDE METHODS */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dialog-scoped, so the edits survive a rotation but stay apart from the activity-scoped
        // sharedViewModel until Apply.
        this.viewModel = new ViewModelProvider(this).get(PrescriptionFilterViewModel.class);
        binding.setViewModel(this.viewModel);
        this.sharedViewModel = new ViewModelProvider(requireActivity()).get(PrescriptionStatusViewModel.class);
        binding.setSharedViewModel(this.sharedViewModel);
        // On first creation the dialog starts from ReportFilter.copy of the shared filter.
        if (viewModel.getFilter().getValue() == null) {
            viewModel.setFilter(ReportFilter.copy(sharedViewModel.getFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.setFilter(viewModel.getFilter().getValue());
        }
        setupStatusSpinner();
        showMarketPicker();
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.applyButton.setOnClickListener(this::onApplyClick);
        // Both date views lead into onDateFieldClick with their own id, and that id alone decides
        // which field is edited.
        binding.toDateView.setOnClickListener(this::onStartDateClick);
        binding.fromDateView.setOnClickListener(this::onEndDateClick);
        observeFilters();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // A static method reference works here because expanding uses only the DialogInterface it
        // is given.
        dialog.setOnShowListener(PrescriptionFilterDialog::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prescription_list_filter_dialog_fragment, container, false);
        // The binding follows the view lifecycle, so it stops observing once the sheet's view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
    /* END OF OVERRIDE METHODS */
}
