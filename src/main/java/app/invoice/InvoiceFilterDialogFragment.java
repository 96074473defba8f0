/*
 * Shows a bottom sheet where the user edits an invoice filter: status, market, an owner picked in
 * a child MarketLevelFragment, and a from/to date range. Edits go into a draft Plan held in a
 * fragment-scoped InvoiceFilterViewModel, which starts from Plan.copy of the activity-scoped
 * InvoiceActionViewModel's selected item. Apply writes the draft back to that shared model and
 * sets its loading state; Cancel only dismisses. onAttach stores the context used for adapters and
 * pickers, and onCreateView inflates the binding. onActivityCreated then wires the view models,
 * spinners, child fragment, click listeners and observers.
 */
package app.invoice;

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

import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.databinding.InvoiceListFilterDialogFragmentBinding;
import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;
import app.model2.Plan;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InvoiceFilterDialogFragment extends BottomSheetDialogFragment {

    private Context context;
    private InvoiceListFilterDialogFragmentBinding binding;
    private InvoiceActionViewModel sharedViewModel;
    private InvoiceFilterViewModel viewModel;

    public static InvoiceFilterDialogFragment newInstance() {
        return new InvoiceFilterDialogFragment();
    }

    /**
     * Spinner positions map one to one onto viewModel.getStatuses(), so the chosen status is
     * stored in the draft as its enum name(). The Plan inside the LiveData is changed in place and
     * not set again, so selection observers are not told about this edit.
     */
    private void populateStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getStatusDisplayNames());
        binding.statusLayout.spinner.setAdapter(adapter);
        binding.statusLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
                // A missing draft is created first so the setter below has a Plan to write into;
                // the other edit handlers follow the same pattern.
                if (viewModel.getSelection().getValue() == null) {
                    viewModel.setSelection(new Plan());
                }
                viewModel.getSelection().getValue().setName(viewModel.getStatuses().get(index).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the market spinner each time the markets LiveData emits. The list passed in is
     * changed in place, and the check below stops a list that is delivered again from getting a
     * second null. For example, [A, B] becomes [null, A, B] and stays that way on the next
     * delivery. A null argument is treated as an empty list, so only the all label is shown.
     */
    private void populateMarketFilter(List<SettingRecord> markets) {
        if (markets == null) {
            markets = new ArrayList<>();
        }
        // A leading null entry stands for "all markets".
        if (markets.isEmpty() || markets.get(0) != null) {
            markets.add(0, null);
        }

        List<String> labelList = new ArrayList<>();
        for (SettingRecord marketRecord : markets) {
            String label = marketRecord == null ? getResources().getString(R.string.all) : DialogUtils.formatLabel(context, marketRecord.getLabel());
            labelList.add(label);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labelList);
        binding.spinnerLayout.spinner.setAdapter(adapter);
        // Position 0 is the default. Otherwise the first market whose parentId matches the
        // parentId of the draft's stored cost is chosen. A draft with no cost, or with a cost
        // whose parentId is null, shows position 0.
        int selIndex = 0;
        Plan selection = viewModel.getSelection().getValue();
        if (selection != null) {
            SettingRecord selMarket = selection.getCost();
            if (selMarket != null && selMarket.getParentId() != null) {
                for (int i = 0; i < markets.size(); i++) {
                    SettingRecord market = markets.get(i);
                    if (market != null && CollectionUtils.isSameId(selMarket.getParentId(), market.getParentId())) {
                        selIndex = i;
                        break;
                    }
                }
            }
        }
        binding.spinnerLayout.spinner.setSelection(selIndex);
        // markets is reassigned above, so it is not effectively final and cannot be captured by
        // the anonymous listener; this copy can. Choosing position 0 stores a null cost in the
        // draft.
        List<SettingRecord> marketList = markets;
        binding.spinnerLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int index, long id) {
                if (viewModel.getSelection().getValue() == null) {
                    viewModel.setSelection(new Plan());
                }
                viewModel.getSelection().getValue().setCost(marketList.get(index));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });
    }

    /**
     * Replaces whatever is in the market container with a new MarketLevelFragment, seeded with the
     * draft's current owner or with null when there is no draft. The listener then routes each
     * pick into onMarketSelected.
     */
    private void addMarketFragment() {
        Plan selection = viewModel.getSelection().getValue();
        MarketLevelFragment marketFragment = MarketLevelFragment.newInstance(
                selection != null ? selection.getOwner() : null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(
                R.id.market_fragment_container,
                marketFragment);
        transaction.commit();
        marketFragment.setOnMarketSelectedListener(
                selection1 -> onMarketSelected(selection1));
    }

    /**
     * Finds the stored date that matches the clicked field by comparing view ids. With no draft,
     * or with an id that matches neither field, calendar stays null and the picker opens on today.
     */
    private void onDateFieldClicked(int filedId) {
        Calendar calendar = null;
        if (viewModel.getSelection().getValue() != null) {
            if (filedId == binding.dateRangeLayout.fromDate.getId()) {
                calendar = viewModel.getSelection().getValue().getStartDate();
            } else if (filedId == binding.dateRangeLayout.toDate.getId()) {
                calendar = viewModel.getSelection().getValue().getEndDate();
            }
        }
        showDatePicker(filedId, calendar);
    }

    private void showDatePicker(int fieldId, Calendar calendar) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The date starts from the current moment and only year, month and day are
                // replaced, so the time of day is the time the date was picked. DatePicker months
                // are zero-based like Calendar.MONTH, so picking 5 March passes month 2 straight
                // through.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.YEAR, year);
                date.set(Calendar.MONTH, month);
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (viewModel.getSelection().getValue() == null) {
                    viewModel.setSelection(new Plan());
                }
                if (fieldId == binding.dateRangeLayout.fromDate.getId()) {
                    viewModel.getSelection().getValue().setStartDate(date);
                } else if (fieldId == binding.dateRangeLayout.toDate.getId()) {
                    viewModel.getSelection().getValue().setEndDate(date);
                }

            }
        };

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void observeSelection(LiveData<Plan> selectionLiveData) {
        // Keeps the status spinner in step with the draft while the view's lifecycle is active.
        selectionLiveData.observe(getViewLifecycleOwner(), selection -> {
            updateStatusSelection(selection);
        });
    }

    private void updateMarketFilter(List<SettingRecord> records) {
        populateMarketFilter(records);
    }

    private void observeMarkets(LiveData<List<SettingRecord>> marketsLiveData) {
        marketsLiveData.observe(getViewLifecycleOwner(), this::updateMarketFilter);
    }

    private void bindClickListeners() {
        binding.topLayout.cancelButton.setOnClickListener(v -> {
            onCancelClicked(v);
        });
        binding.topLayout.applyButton.setOnClickListener(v -> {
            onApplyClicked(v);
        });
        binding.dateRangeLayout.fromDate.setOnClickListener(v -> {
            onFromDateClicked(v);
        });
        binding.dateRangeLayout.toDate.setOnClickListener(v -> {
            onToDateClicked(v);
        });
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onApplyClicked(View v) {
        // Hands the draft object to the shared model and marks it as loading before the sheet
        // closes.
        sharedViewModel.setSelectedItem(viewModel.getSelection().getValue());
        sharedViewModel.setLoadingState(true);
        dismiss();
    }

    private void onFromDateClicked(View v) {
        onDateFieldClicked(v.getId());
    }

    private void onToDateClicked(View v) {
        onDateFieldClicked(v.getId());
    }

    /**
     * Runs when the dialog is shown and sets the sheet to its fully expanded state.
     * design_bottom_sheet is the Material library's container id; if that view is not found, the
     * sheet keeps its default state.
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onMarketSelected(ShipmentRecord shipmentRecord) {
        if (viewModel.getSelection().getValue() == null) {
            viewModel.setSelection(new Plan());
        }
        viewModel.getSelection().getValue().setOwner(shipmentRecord);
    }

    /**
     * Finds the draft's status name in getStatusNames() and moves the spinner to that index; a
     * null selection leaves the spinner as it is.
     */
    private void updateStatusSelection(Plan selection) {
        if (selection != null) {
            binding.statusLayout.spinner.setSelection(DialogUtils
                    .indexOf(viewModel.getStatusNames(), selection.getName()));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The draft view model is scoped to this fragment and the shared one to the activity, so
        // the shared selection outlives the sheet. The binding used here comes from onCreateView,
        // which runs before this callback.
        viewModel = new ViewModelProvider(this).get(InvoiceFilterViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(InvoiceActionViewModel.class);
        if (viewModel.getSelection().getValue() == null) {
            // A new sheet starts from Plan.copy of the shared selection. Cancel never writes back,
            // so the shared selection changes only on Apply.
            viewModel.setSelection(Plan.copy(sharedViewModel.getSelectedItem()));
        } else {
            // Kept across a rotation; set again so the status spinner's observer shows it.
            viewModel.setSelection(viewModel.getSelection().getValue());
        }
        populateStatusSpinner();
        addMarketFragment();
        bindClickListeners();
        observeSelection(viewModel.getSelection());
        observeMarkets(viewModel.getMarkets());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            expandBottomSheet(dialogInterface);
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.invoice_list_filter_dialog_fragment, container, false);
        // Lets LiveData used in the layout's bindings update views on the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
