/*
 * Bottom sheet where the user edits the invoice list filter: status, category, market and date
 * range. Edits go to a working copy held in this dialog's own InvoiceFilterViewModel, and reach
 * the parent's InvoiceSelectionViewModel only on Apply. onActivityCreated gets both view models
 * and seeds the working copy from the shared selection. It then wires the spinners, the child
 * market fragment, the buttons and the observers. Each widget callback writes into the current
 * InvoiceFilterState and creates one first if the state is null. Cancel only dismisses, leaving
 * the shared selection as it was.
 */
package app.invoice2;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.IncludeFooterBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Invoice list filter dialog fragment
 */
public class InvoiceFilterDialogFragment extends BottomSheetDialogFragment {
    /**
     * Inflated in onCreateView. Every setup and callback method reads it, so none of them may run
     * before the view exists.
     */
    private IncludeFooterBinding binding;
    private InvoiceFilterViewModel viewModel;
    /**
     * Captured in onAttach and used to build the spinner adapters and the date picker dialog.
     */
    private Context context;
    /**
     * Scoped to the parent fragment, so the selection outlives this dialog and the parent sees
     * what Apply writes. requireParentFragment throws if the dialog has no parent fragment.
     */
    private InvoiceSelectionViewModel sharedViewModel;

    public InvoiceFilterDialogFragment() {
    }

    public static InvoiceFilterDialogFragment newInstance() {
        return new InvoiceFilterDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expands the sheet once it is shown, so the whole form is visible instead of stopping at
        // the collapsed peek height.
        dialog.setOnShowListener(d -> expandBottomSheet(d));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_invoice_list_filter_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(InvoiceFilterViewModel.class);
        binding.setModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireParentFragment()).get(InvoiceSelectionViewModel.class);
        // The copy is a new object, so edits made here stay off the shared selection until Apply.
        // If the shared selection is null, the copy is null too, and the callbacks below create a
        // fresh state on the first input.
        viewModel.setFilterState(InvoiceFilterState.copyOf(sharedViewModel.getSelection()));
        // Setup comes after the state is seeded, because the market fragment and the category
        // spinner read it to choose their initial selection.
        setupStatusSpinner();
        setupMarketFragment();
        bindClickListeners();
        observeFilterState(viewModel.getFilterState());
        observeCategories(viewModel.getCategories());
    }

    private void setupStatusSpinner() {
        // The display names come from the same status list as getStatusFilters, so a spinner
        // position maps straight to a status.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getStatusDisplayNames());
        binding.bodyInclude.spinner.setAdapter(adapter);
        binding.bodyInclude.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getFilterState().getValue() == null) {
                    viewModel.setFilterState(new InvoiceFilterState());
                }
                // Stores the chosen status's name() string. This edits the state object in place
                // and does not emit a new LiveData value.
                viewModel.getFilterState().getValue().setStatusName(viewModel.getStatusFilters().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the category spinner from a loaded list, with a leading null entry meaning "all".
     * It preselects the entry that matches the current state and writes later picks back into the
     * state.
     */
    private void setupCategorySpinner(List<SettingRecord> categories) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // A null entry at the top stands for "all"
        if (categories.isEmpty() || categories.get(0) != null) {
            categories.add(0, null);
        }
        List<String> categoryDescriptions = new ArrayList<>();
        for (SettingRecord category : categories) {
            String description = category == null ? getResources().getString(R.string.all) :
                    DialogUtils.formatLabel(context, category.getLabel());
            categoryDescriptions.add(description);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, categoryDescriptions);
        binding.fabInclude.spinner.setAdapter(adapter);
        // Index 0 is the "all" entry. It stays selected when there is no state, no selected
        // category, a selected category without a parent id, or no match.
        int selectedIndex = 0;
        InvoiceFilterState filterState = viewModel.getFilterState().getValue();
        if (filterState != null) {
            SettingRecord selectedCategory = filterState.getSelectedCategory();
            // Matches on parent ids through CollectionUtils.isSameId and takes the first hit. With
            // a selected parent id of 7 and entries [null, A(parent 3), B(parent 7)], the index
            // becomes 2.
            if (selectedCategory != null && selectedCategory.getParentId() != null) {
                for (int i = 0; i < categories.size(); i++) {
                    SettingRecord category = categories.get(i);
                    if (category != null) {
                        if (CollectionUtils.isSameId(selectedCategory.getParentId(), category.getParentId())) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }
            }
        }
        binding.fabInclude.spinner.setSelection(selectedIndex);
        // Captures the list including its leading null, so position 0 sets the category to null
        // and every other position maps one to one.
        final List<SettingRecord> items = categories;
        binding.fabInclude.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel.getFilterState().getValue() == null) {
                    viewModel.setFilterState(new InvoiceFilterState());
                }
                viewModel.getFilterState().getValue().setSelectedCategory(items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hosts the market picker as a child fragment seeded with the current market. replace keeps at
     * most one picker in the container, and picks flow back through onMarketSelected.
     */
    private void setupMarketFragment() {
        InvoiceFilterState filterState = viewModel.getFilterState().getValue();
        MarketLevelFragment marketLevelFragment = MarketLevelFragment.newInstance(
                filterState != null ? filterState.getMarket() : null
        );
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container, marketLevelFragment);
        fragmentTransaction.commit();
        marketLevelFragment.setOnMarketSelectedListener(market -> onMarketSelected(market));
    }

    /**
     * Opens the picker on the stored start or end date, depending on which header view was tapped.
     * Without a state or a stored date, the picker falls back to today.
     */
    private void openDatePicker(int viewId) {
        Calendar initialSelectedDate = null;
        if (viewModel.getFilterState().getValue() != null) {
            if (viewId == binding.headerInclude.fromDate.getId()) {
                initialSelectedDate = viewModel.getFilterState().getValue().getStartDate();
            } else if (viewId == binding.headerInclude.toDate.getId()) {
                initialSelectedDate = viewModel.getFilterState().getValue().getEndDate();
            }
        }
        showDatePickerDialog(viewId, initialSelectedDate);
    }

    private void showDatePickerDialog(final int viewId, Calendar initialSelectedDate) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // A new Calendar per pick keeps the current time of day and replaces only the
                // date. DatePicker months are zero-based like Calendar.MONTH, so the value goes in
                // unchanged. Because it is a new object, it always passes the setter's reference
                // check and notifies.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.YEAR, year);
                selectedDate.set(Calendar.MONTH, month);
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                if (viewModel.getFilterState().getValue() == null) {
                    viewModel.setFilterState(new InvoiceFilterState());
                }
                // The captured view id decides which end of the range is set. Any other id leaves
                // the state unchanged.
                if (viewId == binding.headerInclude.fromDate.getId()) {
                    viewModel.getFilterState().getValue().setStartDate(selectedDate);
                } else if (viewId == binding.headerInclude.toDate.getId()) {
                    viewModel.getFilterState().getValue().setEndDate(selectedDate);
                }
            }
        };
        Calendar dateToShow = initialSelectedDate != null ?
                initialSelectedDate :
                Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(
                context,
                dateSetListener,
                dateToShow.get(Calendar.YEAR),
                dateToShow.get(Calendar.MONTH),
                dateToShow.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    private void observeFilterState(LiveData<InvoiceFilterState> filterState) {
        // These observers are bound to the view lifecycle, so they stop when the dialog's view is
        // destroyed.
        filterState.observe(getViewLifecycleOwner(), value -> onFilterStateChanged(value));
    }

    private void observeCategories(LiveData<List<SettingRecord>> categories) {
        categories.observe(getViewLifecycleOwner(), value -> onItemsLoaded(value));
    }

    private void bindClickListeners() {
        binding.footerInclude.cancelButton.setOnClickListener(v -> onCancelClick(v));
        binding.footerInclude.applyButton.setOnClickListener(v -> onApplyClick(v));
        binding.headerInclude.fromDate.setOnClickListener(v -> onStartDateClick(v));
        binding.headerInclude.toDate.setOnClickListener(v -> onEndDateClick(v));
    }

    /**
     * Discards the local edits; the shared selection keeps its earlier value.
     */
    private void onCancelClick(View v) {
        dismiss();
    }

    private void onApplyClick(View v) {
        // Hands over the local state object itself. It may be null if the shared selection was
        // null and nothing was edited. setActionDone tells the parent that Apply was pressed.
        sharedViewModel.setSelection(viewModel.getFilterState().getValue());
        sharedViewModel.setActionDone(true);
        dismiss();
    }

    private void onStartDateClick(View v) {
        openDatePicker(v.getId());
    }

    private void onEndDateClick(View v) {
        openDatePicker(v.getId());
    }

    /**
     * Static because it needs only the dialog. It looks up the Material sheet container by the
     * library's id and does nothing if the container is absent.
     */
    private static void expandBottomSheet(DialogInterface d) {
        BottomSheetDialog dialog = (BottomSheetDialog) d;
        FrameLayout bottomSheet =
                dialog
                        .findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Callback from the market fragment. Like the other widget callbacks, it creates the state on
     * the first input.
     */
    private void onMarketSelected(ShipmentRecord market) {
        if (viewModel.getFilterState().getValue() == null) {
            viewModel.setFilterState(new InvoiceFilterState());
        }
        viewModel.getFilterState().getValue().setMarket(market);
    }

    /**
     * Runs only when a whole state is set on the LiveData, not when its setters run. It moves the
     * status spinner to the index of the state's status name in the status name list.
     */
    private void onFilterStateChanged(InvoiceFilterState value) {
        if (value != null) {
            binding.bodyInclude.spinner.setSelection(
                    DialogUtils.findIndex(
                            viewModel.getStatusNames(),
                            value.getStatusName()));
        }
    }

    /**
     * Each emission of categories rebuilds the spinner's adapter, selection and listener.
     */
    private void onItemsLoaded(List<SettingRecord> value) {
        setupCategorySpinner(value);
    }
}
