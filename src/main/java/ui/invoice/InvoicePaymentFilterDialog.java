/*
 * Bottom sheet that lets the user edit an invoice payment filter (date range and market) and apply
 * it to a list screen. On creation it seeds a dialog-scoped InvoicePaymentViewModel from the
 * selection held by the activity-scoped SelectionViewModel2. It then embeds a
 * MarketLevelFragment and wires the buttons. Date pickers and the market callback write into the
 * Plan held by the local filter, creating one if none exists. Apply pushes that Plan to the shared
 * model and raises its loading flag, while Cancel only dismisses.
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
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.InvoicePaymentFilterBinding;
import app.distribution.ShipmentRecord;
import app.model2.Plan;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class InvoicePaymentFilterDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach and used to build the date picker, so pickers can only be opened while the
     * dialog is attached.
     */
    private Context context;
    private InvoicePaymentViewModel viewModel;
    private InvoicePaymentFilterBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with any other component that
     * asks the same activity for SelectionViewModel2, and it outlives this dialog.
     */
    private SelectionViewModel2 sharedViewModel;

    /**
     * Runs when the dialog is shown. It looks up the Material bottom sheet container and forces it
     * to the expanded state, so the whole filter is visible rather than only the peek height. If
     * the container is not found, the sheet keeps its default state.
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
     * Show date picker
     */

    private void showDatePicker(final int id, Calendar calendar) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Starts from the current instant and overwrites only year, month and day, so the
                // stored time of day is the moment of picking. monthOfYear is zero-based like
                // Calendar.MONTH, so picking March stores 2 with no conversion.
                Calendar updated = Calendar.getInstance();
                updated.set(Calendar.YEAR, year);
                updated.set(Calendar.MONTH, monthOfYear);
                updated.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The filter value can be null, so a new Plan is installed before any date is
                // written into it.
                if (viewModel.getFilter().getValue() == null) {
                    viewModel.setFilter(new Plan());
                }
                // The id of the view that opened the picker decides which end of the range is set;
                // any other id creates the Plan but sets no date.
                if (id == binding.headerSlot.fromDate.getId()) {
                    viewModel.getFilter().getValue().setStartDate(updated);
                } else if (id == binding.headerSlot.toDate.getId()) {
                    viewModel.getFilter().getValue().setEndDate(updated);
                }
            }
        };

        // With no stored date for that end, the picker opens on today.
        if (calendar == null) calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, mYear, mMonth, mDay);
        datePickerDialog.show();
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
        // The selection is set before the loading flag, so anything that reacts to loading reads
        // the new filter.
        sharedViewModel.setSelection(viewModel.getFilter().getValue());
        sharedViewModel.setLoading(true);
        dismiss();
    }

    private void onFromDateClicked(View view) {
        openDatePicker(view.getId());
    }

    private void onToDateClicked(View view) {
        openDatePicker(view.getId());
    }

    /**
     * Writes the picked market into the filter, creating a Plan first if none is held, so the
     * choice is kept until Apply.
     */
    private void onMarketSelected(ShipmentRecord market) {
        if (viewModel.getFilter().getValue() == null) {
            viewModel.setFilter(new Plan());
        }
        viewModel.getFilter().getValue().setOwner(market);
    }

    public static InvoicePaymentFilterDialog newInstance() {
        return new InvoicePaymentFilterDialog();
    }

    private void showMarketFragment() {
        // The market fragment is seeded with the owner of the current filter, or null when no
        // filter exists, so it can show the existing choice.
        Plan plan = viewModel.getFilter().getValue();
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
        if (viewModel.getFilter().getValue() != null) {
            if (id == binding.headerSlot.fromDate.getId()) {
                date = viewModel.getFilter().getValue().getStartDate();
            } else if (id == binding.headerSlot.toDate.getId()) {
                date = viewModel.getFilter().getValue().getEndDate();
            }
        }
        showDatePicker(id, date);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this dialog, so its filter is discarded with the dialog unless Apply has
        // pushed it to the shared model.
        viewModel = new ViewModelProvider(this).get(InvoicePaymentViewModel.class);
        binding.setItem(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel2.class);
        // Must come after binding.setItem, since the binding is created in onCreateView, and
        // before showMarketFragment, which reads this filter for the initial market.
        if (viewModel.getFilter().getValue() == null) {
            viewModel.setFilter(Plan.copy(sharedViewModel.getSelection()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            viewModel.setFilter(viewModel.getFilter().getValue());
        }
        showMarketFragment();
        bindClickListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(InvoicePaymentFilterDialog::expandBottomSheet);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.invoice_list_for_payment_filter_dialog_fragment,
                container, false);
        // Lets the bound views follow the ViewModel's LiveData for as long as this fragment's
        // view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
