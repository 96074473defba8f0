/*
 * Bottom-sheet dialog that edits an order filter and hands it back to the enclosing fragment. In
 * onActivityCreated it gets its own OrderFilterViewModel and the parent fragment's
 * SelectionViewModel, and seeds the dialog's filter from the parent's selected filter when none is
 * held yet. It then builds the approval and status spinners, the market picker, the click handlers
 * and the observers that fill the seller-type and customer spinners. Each spinner, each date
 * picker and the market callback writes straight into the OrderFormState held by the dialog's
 * filter LiveData, first creating an empty one when it is null. Apply passes that state to the
 * parent model and posts an apply event, while Cancel only dismisses.
 */
package app.alphaorder;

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

import app.databinding.AlphaOrderListFilterDialogFragmentBinding;
import app.distribution.ListingRecord;
import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketLevelFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderFilterDialog extends BottomSheetDialogFragment {

    /**
     * Inflated in onCreateView; every setup method reads it, so they can run only after the view
     * exists.
     */
    private AlphaOrderListFilterDialogFragmentBinding binding;
    /**
     * Scoped to this dialog, so the filter under edit survives a rotation; assigned in
     * onActivityCreated, before any listener can use it.
     */
    private OrderFilterViewModel filterViewModel;
    /**
     * Scoped to the parent fragment and shared with it; this dialog writes to it only on Apply.
     */
    private SelectionViewModel parentViewModel;

    /**
     * Set in onAttach and used for adapters, labels and the date picker dialog.
     */
    private Context context;

    private void onSellerTypesChanged(List<SettingRecord> invoiceTypes) {
        setupSellerTypeSpinner(invoiceTypes);
    }

    public static OrderFilterDialog newInstance() {
        return new OrderFilterDialog();
    }

    /**
     * Fills the approval spinner from display names whose positions match getApprovalStatuses, so
     * one position picks both a label and its enum.
     */
    private void setupApprovalSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getApprovalDisplayNames());
        binding.approvalContainer.spinner.setAdapter(adapter);

        OrderFormState formState = filterViewModel.getFilterData().getValue();
        // A stored reference is an enum name; when it matches no status, indexOfName gives -1 and
        // the spinner keeps its default first entry.
        if (formState != null && formState.getReference() != null) {
            int pos = indexOfName(filterViewModel.getApprovalStatuses(), formState.getReference());
            if (pos >= 0) {
                binding.approvalContainer.spinner.setSelection(pos);
            }
        }

        // handles item selection
        binding.approvalContainer.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The form state can be null when nothing was seeded, so an empty one is created
                // before the in-place write below.
                if (filterViewModel.getFilterData().getValue() == null) {
                    filterViewModel.setFilter(new OrderFormState());
                }
                // Stores the enum name, not the label, so indexOfName can find it again when the
                // spinner is rebuilt.
                filterViewModel.getFilterData().getValue().setReference(filterViewModel.getApprovalStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Handle item changes
     *
     * @param invoiceItems List of items
     */
    private void onItemsChanged(List<ListingRecord> invoiceItems) {
        setupItemSpinner(invoiceItems);
    }

    /**
     * Setup item spinner
     *
     * @param invoiceItems List of items
     */
    private void setupItemSpinner(List<ListingRecord> invoiceItems) {
        // A null list from the observer is treated as empty, giving a spinner with only the "all"
        // entry.
        if (invoiceItems == null) {
            invoiceItems = new ArrayList<>();
        }
        // Inserts a null placeholder at position 0 of the given list itself, standing for "all";
        // the check on get(0) stops a second placeholder when the same list object is delivered
        // again.
        if (invoiceItems.isEmpty() || invoiceItems.get(0) != null) {
            invoiceItems.add(0, null);
        }

        List<String> names = new ArrayList<>();
        for (ListingRecord i : invoiceItems) {
            // The null placeholder shows the "all" string; every other entry shows its formatted
            // name.
            String name = i == null ? getResources().getString(R.string.all) : DialogUtils.formatLabel(context, i.getName());
            names.add(name);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        binding.chemistContainer.spinner.setAdapter(adapter);
        int pos = 0;

        OrderFormState filter = filterViewModel.getFilterData().getValue();
        if (filter != null) {
            // Picks the entry whose id matches the stored customer id; with no match, or no stored
            // id, position 0 ("all") is used. For example, stored id 42 and ids [null, 17, 42]
            // select position 2.
            final Long itemId = filter.getCustomerId();
            if (itemId != null) {
                int pos1 = 0;
                for (int i = 0; i < invoiceItems.size(); i++) {
                    ListingRecord t = invoiceItems.get(i);
                    if (t != null && CollectionUtils.isSameId(itemId, t.getId())) {
                        pos1 = i;
                        break;
                    }
                }
                pos = pos1;
            }
        }
        binding.chemistContainer.spinner.setSelection(pos);

        // final data declaration for use inside listener
        final List<ListingRecord> items = invoiceItems;
        // handles item selection
        binding.chemistContainer.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (filterViewModel.getFilterData().getValue() == null) {
                    filterViewModel.setFilter(new OrderFormState());
                }
                Long itemId = null;
                // Position 0 is the placeholder, so choosing it sets the customer id to null,
                // meaning no customer filter.
                if (items.get(pos) != null) {
                    itemId = items.get(pos).getId();
                }
                filterViewModel.getFilterData().getValue().setCustomerId(itemId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Setup seller type spinner
     *
     * @param invoiceTypes List of types
     */
    private void setupSellerTypeSpinner(List<SettingRecord> invoiceTypes) {
        // Same placeholder scheme as the customer spinner: null becomes an empty list, and a null
        // at index 0 stands for "all".
        if (invoiceTypes == null) {
            invoiceTypes = new ArrayList<>();
        }
        if (invoiceTypes.isEmpty() || invoiceTypes.get(0) != null) {
            invoiceTypes.add(0, null);
        }

        List<String> names = new ArrayList<>();
        for (SettingRecord i : invoiceTypes) {
            String name = i == null ? getResources().getString(R.string.all) : DialogUtils.formatLabel(context, i.getLabel());
            names.add(name);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        binding.invoiceTypeContainer.spinner.setAdapter(adapter);

        int pos = 0;
        OrderFormState filter = filterViewModel.getFilterData().getValue();
        if (filter != null) {
            SettingRecord sellerType = filter.getOrderStatus();
            // Matches on parent id rather than on the record object, so a stored seller type is
            // found in a freshly loaded list whose entries are different objects.
            if (sellerType != null && sellerType.getParentId() != null) {
                int pos1 = 0;
                for (int i = 0; i < invoiceTypes.size(); i++) {
                    SettingRecord t = invoiceTypes.get(i);
                    if (t != null && CollectionUtils.isSameId(sellerType.getParentId(), t.getParentId())) {
                        pos1 = i;
                        break;
                    }
                }
                pos = pos1;
            }
        }
        binding.invoiceTypeContainer.spinner.setSelection(pos);

        // final data declaration for use inside listener
        final List<SettingRecord> items = invoiceTypes;
        // handles item selection
        binding.invoiceTypeContainer.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (filterViewModel.getFilterData().getValue() == null) {
                    filterViewModel.setFilter(new OrderFormState());
                }
                // Stores the whole record, or null when the "all" entry at position 0 is chosen.
                filterViewModel.getFilterData().getValue().setOrderStatus(items.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the setup methods and the date picker, which all run after attach.
        this.context = context;
    }

    /**
     * Puts a new market-level fragment, preselected with the filter's payment option, into the
     * child container, replacing any earlier one there.
     */
    private void showAlphaOrderList() {
        OrderFormState order = filterViewModel.getFilterData().getValue();
        ShipmentRecord selectedAlphaOrder = order != null ? order.getPaymentOption() : null;

        MarketLevelFragment fragment = MarketLevelFragment.newInstance(selectedAlphaOrder);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.market_fragment_container, fragment);
        ft.commit();

        // handle callback
        OrderFilterDialog self = this;
        // The listener is set directly on the fragment instance after commit; the chosen record
        // flows to onAlphaOrderSelected.
        fragment.setOnMarketSelectedListener(item -> self.onAlphaOrderSelected(item));
    }

    /**
     * Same scheme as the approval spinner, but the chosen status name is kept in the form state's
     * remark field.
     */
    private void setupStatusSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, filterViewModel.getStatusDisplayNames());
        binding.orderStatusContainer.spinner.setAdapter(adapter);

        OrderFormState formState = filterViewModel.getFilterData().getValue();
        if (formState != null && formState.getRemark() != null) {
            int pos = indexOfName(filterViewModel.getStatuses(), formState.getRemark());
            if (pos >= 0) {
                binding.orderStatusContainer.spinner.setSelection(pos);
            }
        }

        // handles item selection
        binding.orderStatusContainer.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (filterViewModel.getFilterData().getValue() == null) {
                    filterViewModel.setFilter(new OrderFormState());
                }
                filterViewModel.getFilterData().getValue().setRemark(filterViewModel.getStatuses().get(position).name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Linear search by Enum.name(); returns -1 when no value has that name, which callers treat as
     * "keep the default selection".
     */
    private static int indexOfName(List<? extends Enum<?>> values, String name) {
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).name().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens a picker for whichever date field was tapped, starting from the date already stored
     * for that field when there is one.
     */
    private void onDateFieldClicked(int id) {
        Calendar inputDate = null;

        if (filterViewModel.getFilterData().getValue() != null) {
            if (id == binding.dateRangeContainer.fromDate.getId()) {
                inputDate = filterViewModel.getFilterData().getValue().getStartDate();
            } else if (id == binding.dateRangeContainer.toDate.getId()) {
                inputDate = filterViewModel.getFilterData().getValue().getEndDate();
            }
        }
        showDatePickerDialog(id, inputDate);
    }

    private void showDatePickerDialog(final int id, final Calendar inputDate) {
        // Set Current Date
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starts from the current time and overwrites only year, month and day, so the
                // stored date keeps the time of day of the pick. Months are 0-based in both
                // DatePicker and Calendar, so choosing March gives monthOfYear 2, stored as-is.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                if (filterViewModel.getFilterData().getValue() == null) {
                    filterViewModel.setFilter(new OrderFormState());
                }
                // The view id decides whether the picked day becomes the start date or the end
                // date.
                if (id == binding.dateRangeContainer.fromDate.getId()) {
                    filterViewModel.getFilterData().getValue().setStartDate(c);
                } else if (id == binding.dateRangeContainer.toDate.getId()) {
                    filterViewModel.getFilterData().getValue().setEndDate(c);
                }
            }
        };

        // Falls back to today when the field has no stored date yet.
        Calendar initDateCal = inputDate != null ? inputDate : calendar;
        int mYear = initDateCal.get(Calendar.YEAR);
        int mMonth = initDateCal.get(Calendar.MONTH);
        int mDay = initDateCal.get(Calendar.DAY_OF_MONTH);
        // Date Picker Dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Observe changes in items
     *
     * @param itemsData Live data
     */
    private void observeItems(LiveData<List<ListingRecord>> itemsData) {
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and
        // onActivityCreated registers a new observer when the view is recreated.
        OrderFilterDialog self = this;
        itemsData.observe(getViewLifecycleOwner(), items -> self.onItemsChanged(items));
    }

    /**
     * Observe changes in seller types
     *
     * @param invoiceTypesData live data
     */
    private void observeSellerTypes(LiveData<List<SettingRecord>> invoiceTypesData) {
        OrderFilterDialog self = this;
        invoiceTypesData.observe(getViewLifecycleOwner(), invoiceTypes -> self.onSellerTypesChanged(invoiceTypes));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog's own model holds the edit; the parent model is looked up through the parent
        // fragment, so the dialog must be shown as a child of a fragment, or requireParentFragment
        // throws IllegalStateException.
        OrderFilterViewModel filterViewModel = this.filterViewModel = new ViewModelProvider(this).get(OrderFilterViewModel.class);
        binding.setViewModel(filterViewModel);

        SelectionViewModel viewModel = this.parentViewModel = new ViewModelProvider(requireParentFragment()).get(SelectionViewModel.class);
        if (filterViewModel.getFilterData().getValue() == null) {
            // First show: seeds from the parent's selected filter, which is null until something
            // has been applied; OrderFormState.copyOf receives it as given.
            filterViewModel.setFilter(OrderFormState.copyOf(viewModel.getSelectedFilter()));
        } else {
            // Kept across a rotation; set again so its observers show it.
            filterViewModel.setFilter(filterViewModel.getFilterData().getValue());
        }

        // These calls need filterViewModel and binding set first; the seller-type and customer
        // spinners are built only once their observers first receive data.
        setupApprovalSpinner();
        setupStatusSpinner();
        showAlphaOrderList();
        bindClickListeners();
        observeSellerTypes(filterViewModel.getSellerTypesData());
        observeItems(filterViewModel.getItemsData());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The show listener expands the sheet fully each time it appears instead of leaving it at
        // peek height.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        bottomSheetDialog.setOnShowListener(d -> expandBottomSheet(d));
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_order_list_filter_dialog_fragment, container, false);

        // Use the fragment's view as the lifecycle owner of the binding.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Expand bottom sheet
     *
     * @param dialogInterface interface
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        // The cast holds because onCreateDialog returns a BottomSheetDialog.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

        // design_bottom_sheet is the Material library's sheet container; if it is not found, the
        // sheet stays in its default state.
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void bindClickListeners() {
        OrderFilterDialog self = this;
        binding.searchContainer.cancelButton.setOnClickListener(v -> self.onCancelClicked(v));
        binding.searchContainer.applyButton.setOnClickListener(v -> self.onApplyClicked(v));
        // Both date fields lead to onDateFieldClicked, which tells them apart by view id.
        binding.dateRangeContainer.fromDate.setOnClickListener(v -> self.onFromDateClicked(v));
        binding.dateRangeContainer.toDate.setOnClickListener(v -> self.onToDateClicked(v));
    }

    private void onCancelClicked(View ignored) {
        dismiss();
    }

    private void onApplyClicked(View ignored) {
        // Hands the dialog's current form state object to the parent; it is null if nothing was
        // seeded or edited. The apply event is then posted, and the dialog is dismissed.
        parentViewModel.setSelectedFilter(filterViewModel.getFilterData().getValue());
        parentViewModel.setApplyEvent(true);
        dismiss();
    }

    private void onFromDateClicked(View view) {
        onDateFieldClicked(view.getId());
    }

    private void onToDateClicked(View view) {
        onDateFieldClicked(view.getId());
    }

    /**
     * Receives the market picked in the child fragment and stores it as the payment option, first
     * creating an empty form state if none is held.
     */
    private void onAlphaOrderSelected(ShipmentRecord item) {
        if (filterViewModel.getFilterData().getValue() == null) {
            filterViewModel.setFilter(new OrderFormState());
        }
        filterViewModel.getFilterData().getValue().setPaymentOption(item);
    }
}
