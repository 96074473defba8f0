/*
 * Bottom sheet for filtering invoices by status, date range and market, applied to an
 * activity-wide selection. onActivityCreated seeds a dialog-scoped OrderStatusViewModel from the
 * shared SelectionStateViewModel and fills the status spinner. It then embeds a
 * MarketLevelFragment, wires the buttons, and finally observes the local selection to keep the
 * spinner in step. The spinner, date pickers and market callback all write into the Plan held by
 * the local selection, creating it on first use. Apply hands that Plan to the shared model and
 * sets its loading flag, and Cancel closes without touching it.
 */
package ui.invoice;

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

import app.databinding.ThreeSlotFragmentBinding;
import app.distribution.ShipmentRecord;
import app.model2.Plan;
import app.util2.DialogUtils;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class InvoiceFilterDialog extends BottomSheetDialogFragment {

    private Context context;
    private OrderStatusViewModel viewModel;
    private ThreeSlotFragmentBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this dialog and carries the
     * applied filter to anything else that reads it from the same activity.
     */
    private SelectionStateViewModel sharedViewModel;

    /**
     * Forces the Material sheet container to expanded when shown, so the spinner, dates and market
     * list are all reachable; if there is no container it does nothing.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Set Up Status Spinner
     */

    private void setupStatusSpinner() {
        // Rows come from getStatusDisplays, but a pick is mapped back through getStatuses by
        // position, so both lists must have the same length and order.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, viewModel.getStatusDisplays());
        binding.bodySlot.spinner.setAdapter(statusAdapter);
        binding.bodySlot.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null selection is replaced by a new Plan so the status name has somewhere to
                // go.
                if (viewModel.getSelectionEvent().getValue() == null) {
                    viewModel.setSelection(new Plan());
                }
                // Stores the enum constant's name rather than its display text, which is what
                // updateSpinner later looks up in getStatusNames.
                viewModel.getSelectionEvent().getValue().setName(viewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Show date picker
     */

    private void showDatePicker(final int id, Calendar calendar) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Only the date part comes from the picker, so the time of day stays at the moment
                // of picking; monthOfYear is already zero-based, as Calendar.MONTH expects.
                Calendar updated = Calendar.getInstance();
                updated.set(Calendar.YEAR, year);
                updated.set(Calendar.MONTH, monthOfYear);
                updated.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (viewModel.getSelectionEvent().getValue() == null) {
                    viewModel.setSelection(new Plan());
                }
                // Which end of the range is set depends on which header view opened the picker;
                // any other id leaves both dates alone.
                if (id == binding.headerSlot.fromDate.getId()) {
                    viewModel.getSelectionEvent().getValue().setStartDate(updated);
                } else if (id == binding.headerSlot.toDate.getId()) {
                    viewModel.getSelectionEvent().getValue().setEndDate(updated);
                }
            }
        };

        // With no stored date for that end, the picker opens on today's date.
        if (calendar == null) calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void observeFilter(LiveData<Plan> filter) {
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // cannot reach a stale binding.
        filter.observe(getViewLifecycleOwner(), plan -> {
            updateSpinner(plan);
        });
    }

    private void bindClickListeners() {
        binding.footerSlot.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.footerSlot.applyButton.setOnClickListener(this::onApplyClicked);
        binding.headerSlot.fromDate.setOnClickListener(this::onFromDateClicked);
        binding.headerSlot.toDate.setOnClickListener(this::onToDateClicked);

    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // Sets the selection before the loading flag, so whatever reacts to loading sees the new
        // filter.
        sharedViewModel.setSelection(viewModel.getSelectionEvent().getValue());
        sharedViewModel.setLoading(true);
        dismiss();
    }

    private void onFromDateClicked(View view) {
        openDatePicker(view.getId());
    }

    private void onToDateClicked(View view) {
        openDatePicker(view.getId());
    }

    private void onMarketSelected(ShipmentRecord market) {
        if (viewModel.getSelectionEvent().getValue() == null) {
            viewModel.setSelection(new Plan());
        }
        // Stores the picked market on the local Plan only; the shared model sees it only after
        // Apply.
        viewModel.getSelectionEvent().getValue().setOwner(market);
    }

    private void updateSpinner(Plan plan) {
        // A null plan leaves the spinner where it is.
        if (plan == null) {
            return;
        }
        // Looks up the stored status name in getStatusNames and selects that index. A Plan whose
        // name is the third constant selects position 2, and any onItemSelected call that follows
        // writes that same name back.
        int itemPosition = DialogUtils.findIndex(viewModel.getStatusNames(), plan.getName());
        binding.bodySlot.spinner.setSelection(itemPosition);
    }

    public static InvoiceFilterDialog newInstance() {
        return new InvoiceFilterDialog();
    }

    private void showMarketFragment() {
        // Seeds the market fragment with the current owner, or with null when no Plan exists, and
        // sends its picks to onMarketSelected.
        Plan plan = viewModel.getSelectionEvent().getValue();
        ShipmentRecord market = null;
        if (plan != null) {
            market = plan.getOwner();
        }
        MarketLevelFragment fragment = MarketLevelFragment.newInstance(market);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.market_fragment_container,fragment);
        fragmentTransaction.commit();
        fragment.setOnMarketSelectedListener(this::onMarketSelected);
    }

    private void openDatePicker(int id) {
        Calendar date = null;
        if (viewModel.getSelectionEvent().getValue() != null) {
            if (id == binding.headerSlot.fromDate.getId()) {
                date = viewModel.getSelectionEvent().getValue().getStartDate();
            } else if (id == binding.headerSlot.toDate.getId()) {
                date = viewModel.getSelectionEvent().getValue().getEndDate();
            }
        }
        showDatePicker(id, date);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(OrderStatusViewModel.class);
        binding.setItem(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SelectionStateViewModel.class);
        // The selection is set before setupStatusSpinner and showMarketFragment read it. The
        // adapter is installed before observeFilter can move the spinner, and setItem depends on
        // the binding that onCreateView created.
        if (viewModel.getSelectionEvent().getValue() == null) {
            viewModel.setSelection(Plan.copy(sharedViewModel.getSelection()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.setSelection(viewModel.getSelectionEvent().getValue());
        }
        setupStatusSpinner();
        showMarketFragment();
        bindClickListeners();
        observeFilter(viewModel.getSelectionEvent());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(InvoiceFilterDialog::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.invoice_for_dp_list_filter_dialog_fragment,
                container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
