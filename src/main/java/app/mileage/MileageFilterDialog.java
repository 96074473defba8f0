/*
 * Bottom-sheet dialog that edits a mileage claim filter Draft: approval status, month, year and
 * market. On creation it takes a working Draft from its own MileageFilterViewModel; the first
 * time, it seeds that Draft with Draft.copy of the activity's FilterActionViewModel value. It then
 * fills the spinners and the market fragment from the Draft. Status and market choices are written
 * into the working Draft as they change, while month and year are read from the spinners only on
 * Apply. Apply posts the Draft to the activity-scoped model, sets loading and dismisses; Cancel
 * dismisses without posting anything.
 */
package app.mileage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;

import app.databinding.MileageFilterDialogBinding;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.DialogUtils;

import app.model2.Draft;

import java.util.Calendar;

public class MileageFilterDialog extends BottomSheetDialogFragment {
    private MileageFilterDialogBinding binding;
    private MileageFilterViewModel viewModel;
    private FilterActionViewModel dialogState;
    private Context context;

    private void bindListeners() {
        binding.filterMonthYearLayout.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.filterMonthYearLayout.applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The working Draft, or a new one, supplies the date, falling back to the current time. Day 1
     * is set so that a stored day such as 31 cannot overflow into the next month once a shorter
     * month is chosen.
     */
    private void onApplyClicked(View view) {
        Draft filter = viewModel.getFilterEvent().getValue();

        if (filter == null) {
            filter = new Draft();
        }

        Calendar date = filter.getDate();
        if (date == null) {
            date = Calendar.getInstance();
        }

        // The filter covers the selected month; the year list starts one year before the current one
        date.set(Calendar.DAY_OF_MONTH, 1);
        // The spinner position maps straight to Calendar.MONTH, with 0 for January. With base year
        // Y, year positions 0, 1 and 2 give Y-1, Y and Y+1.
        date.set(Calendar.MONTH, binding.filterTopLayout.monthFilter.spinner.getSelectedItemPosition());
        date.set(Calendar.YEAR, viewModel.getYear() + binding.filterTopLayout.yearFilter.spinner.getSelectedItemPosition() - 1);
        filter.setDate(date);

        // The Draft is handed to the activity-scoped model before dismiss, and loading is set to
        // true along with it.
        dialogState.postFilter(filter);
        dialogState.setLoading(true);
        dismiss();
    }

    /**
     * This method is static so it can serve as the show listener. It looks up the sheet's
     * design_bottom_sheet container and expands it fully, and does nothing if that view is absent.
     */
    private static void expandSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * postFilter uses setValue, which updates synchronously on the main thread, so getValue on the
     * next line already returns the new Draft.
     */
    private void onMarketPicked(ShipmentRecord market) {
        if (viewModel.getFilterEvent().getValue() == null)
            viewModel.postFilter(new Draft());

        viewModel.getFilterEvent().getValue().setAuthor(market);
    }

    public static MileageFilterDialog newInstance() {
        return new MileageFilterDialog();
    }

    /**
     * The spinner shows display labels, but the stored title is matched against enum names. Both
     * lists are built from the same statuses list, so a position means the same status in all
     * three. With no filter, index 0 is selected.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getStatusLabels());
        binding.filterStatusLayout.spinner.setAdapter(adapter);
        Draft filter = viewModel.getFilterEvent().getValue();

        int statusIdx = 0;
        if (filter != null) {
            statusIdx = DialogUtils.indexOf(viewModel.getStatusNames(), filter.getTitle());
        }

        binding.filterStatusLayout.spinner.setSelection(statusIdx);
        binding.filterStatusLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getFilterEvent().getValue() == null)
                    viewModel.postFilter(new Draft());

                // The enum name, not the label, is stored as the title, and setupStatusSpinner
                // matches on that name when the dialog reopens.
                viewModel.getFilterEvent().getValue().setTitle(viewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The fragment starts on the Draft's current market, or null, and each pick is routed to
     * onMarketPicked.
     */
    private void setupMarketFragment() {
        Draft filter = viewModel.getFilterEvent().getValue();
        ShipmentRecord market = filter != null ? filter.getAuthor() : null;
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(market);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.market_fragment_container, fragment);
        transaction.commit();
        fragment.setOnMarketSelectedListener(this::onMarketPicked);
    }

    private void setupMonthSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getMonths());
        binding.filterTopLayout.monthFilter.spinner.setAdapter(adapter);
        Draft filter = viewModel.getFilterEvent().getValue();

        int monthIdx = 0;
        if (filter != null) {
            Calendar date = filter.getDate();
            if (date != null) {
                // Calendar.MONTH is 0-based, which matches the January-first month list.
                monthIdx = date.get(Calendar.MONTH);
            }
        }

        binding.filterTopLayout.monthFilter.spinner.setSelection(monthIdx);
    }

    private void setupYearSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getYears());
        binding.filterTopLayout.yearFilter.spinner.setAdapter(adapter);
        Draft filter = viewModel.getFilterEvent().getValue();
        int yearIdx = 0;
        if (filter != null) {
            Calendar date = filter.getDate();
            if (date != null) {
                // This is the inverse of the Apply formula: the base year gives index 1, the
                // previous year 0 and the next year 2.
                yearIdx = date.get(Calendar.YEAR) - viewModel.getYear() + 1;
            }
        }

        binding.filterTopLayout.yearFilter.spinner.setSelection(yearIdx);
    }

    /**
     * The filter model is scoped to this dialog and the action model to the activity. The working
     * Draft must be set before the spinners and the fragment read it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MileageFilterViewModel.class);
        dialogState = new ViewModelProvider(requireActivity()).get(FilterActionViewModel.class);

        if (viewModel.getFilterEvent().getValue() == null) {
            // On first creation the Draft is seeded from Draft.copy of the activity's current
            // filter value, which may be null.
            viewModel.postFilter(Draft.copy(dialogState.getFilterEvent().getValue()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.postFilter(viewModel.getFilterEvent().getValue());
        }
        setupStatusSpinner();
        setupMonthSpinner();
        setupYearSpinner();
        setupMarketFragment();
        bindListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(MileageFilterDialog::expandSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setting the view lifecycle owner lets LiveData used in the layout's bindings refresh the
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.mileage_claim_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
