/*
 * Shows a delivery person's invoices for a date window and lets them record a payment collected
 * during delivery. Two view models are involved: the fragment-scoped InvoiceListViewModel holds
 * the loaded invoices and the payment method list, and the activity-scoped SelectionViewModel2
 * holds the filter selection and two flags that trigger a reload. InvoiceListTask and
 * CollectPaymentDuringDeliveryTask report back through onResult. onResult pushes invoices into the
 * view model, and its observer feeds InvoiceListAdapter. Tapping a row opens a dialog that checks
 * the amount and payment method before the payment request is sent.
 */
package com.dalveno.generic.ui.dms.invoice.forDeliveryPerson;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.distribution.RouteToggle;
import app.databinding.InvoiceFilterBinding;
import app.databinding.RecyclerViewBinding2;
import app.invoice3.InvoiceListTask;
import app.model2.Plan;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import payment.CollectPaymentDuringDeliveryTask;
import ui.invoice.InvoicePaymentFilterDialog;
import ui.invoice.InvoiceListViewModel;
import ui.invoice.SelectionViewModel2;

import com.dalveno.generic.dto.dms.CollectPaymentDuringDeliveryRequestDto;
import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import enums.ApprovalStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InvoiceListForPaymentFragment extends Fragment implements ResultListener {
    private RecyclerViewBinding2 binding;
    private InvoiceListViewModel invoiceViewModel;
    private Context context;
    /**
     * Kept on the fragment instance, which outlives its view, so a recreated view neither resets
     * the shared filter nor refetches.
     */
    private boolean initialized = false;
    /**
     * Read from the TYPE argument. Value 1 enables reading the chemist id, and value 5 puts a
     * status name into the initial filter.
     */
    private int type = 0;
    /**
     * Null when no chemist was passed or when the argument held -1; it is handed as is to
     * InvoiceListTask.
     */
    private Long chemistId;
    private SelectionViewModel2 sharedViewModel;
    private InvoiceListAdapter adapter;

    private void observePaymentMethods(LiveData<List<RouteToggle>> liveData) {
        liveData.observe(getViewLifecycleOwner(), InvoiceListForPaymentFragment::onPaymentMethodsChanged);
    }


    /**
     * Treats the shared loading flag as a one-shot reload request. A true value refetches and then
     * writes false back. That write notifies this observer again, but nothing happens because the
     * value is now false.
     */
    private void onRefreshFlagChanged(Boolean b) {
        if (b) {
            reloadInvoices();
            sharedViewModel.setLoading(false);
        }
    }

    private void observeRefreshState(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onRefreshFlagChanged);
    }

    /**
     * Wired to the shared empty flag; onLoadingFinished consumes it with the same one-shot pattern
     * as the loading flag.
     */
    private void observeLoadingState(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onLoadingFinished);
    }

    private void observeInvoices(LiveData<List<InvoiceListDto>> data) {
        data.observe(getViewLifecycleOwner(), this::onInvoiceListChanged);
    }

    private void onInvoiceListChanged(List<InvoiceListDto> list) {
        // Guards against an emission arriving before setupRecyclerView has created the adapter.
        if (adapter != null) {
            adapter.setFilteredInvoices(list);
        }
    }

    private static void onPaymentMethodsChanged(List<RouteToggle> list) {
    }


    private void showFilterDialog() {
        // Uses the child fragment manager, so the dialog is tied to this fragment's lifecycle and
        // is found under the tag filter.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        InvoicePaymentFilterDialog.newInstance()
                .show(fragmentTransaction, "filter");
    }

    @Override
    public void onResult(Result result) {
        // Routes a task callback by its type. An invoice result replaces the view model's
        // invoices, and a payment result shows a success dialog. An ErrorResult payload is turned
        // into an exception so it skips the success path. The catch only prints the stack trace,
        // so the view model is left unchanged and no message is shown.
        try {
            if (result == null) return;
            if (CollectionUtils.isEqual(result.getType(), InvoiceListTask.taskId)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<InvoiceListDto> list = (List<InvoiceListDto>) result.getData();
                invoiceViewModel.setInvoices(list);
            } else if (CollectionUtils.isEqual(result.getType(), CollectPaymentDuringDeliveryTask.requestCode)) {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                DialogUtils.showMessageDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.payment_added_successfully);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that tasks, adapters and dialogs created later can use it; it is valid from
        // attach onward.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.invoice_list_for_payment_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        invoiceViewModel = new ViewModelProvider(this).get(InvoiceListViewModel.class);
        binding.setItem(invoiceViewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel2.class);
        // Must run before applyInitialFilter, because the status placed in the initial filter
        // depends on type.
        readArguments();
        applyInitialFilter();
        // Only the first creation fetches. A recreated view reuses the invoices already held in
        // the fragment-scoped view model.
        if (!initialized) {
            reloadInvoices();
        }
        setupRecyclerView();
        // Observers are attached after the adapter exists, so the first invoice emission reaches
        // it.
        observeData();
        initialized = true;
    }


    /**
     * Builds the method spinner from the view model's method list and writes the chosen method's
     * route id into the request. A null at index 0 stands for the prompt. It is inserted into the
     * same list object the view model holds, so the get(0) check stops a later dialog from adding
     * a second one. Example: one method m gives [null, m], size 2, so index 1 is preselected and
     * m's id is set without user action. With two or more methods the prompt stays selected and
     * the id stays null.
     */
    private void setupPaymentMethodSpinner(List<RouteToggle> list, Spinner spPaymentMethod, final CollectPaymentDuringDeliveryRequestDto collectPaymentDto) {
        // A missing list leaves only the prompt, so validatePayment then rejects the payment for
        // having no method.
        if (list == null) list = new ArrayList<>();
        // A leading null entry stands for the "please select" prompt
        if (list.isEmpty() || list.get(0) != null) list.add(0, null);
        final List<RouteToggle> methods = list;
        List<String> methodNames = new ArrayList<>();
        for (RouteToggle method : methods) {
            String name = (method == null) ? getResources().getString(R.string.common_please_select) : DialogUtils.getDisplayText(context, method.getName());
            methodNames.add(name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, methodNames);
        spPaymentMethod.setAdapter(adapter);
        spPaymentMethod.setSelection((methods.size() == 2) ? 1 : 0);
        spPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                RouteToggle method = methods.get(position);
                if (method != null) {
                    collectPaymentDto.setPaymentMethodId(method.getId());
                } else {
                    collectPaymentDto.setPaymentMethodId(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new InvoiceListAdapter(context);
        adapter.setListener(this::showPaymentDialog);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Overwrites the amount set when the dialog opened with the validated one; the task reports
     * back through onResult under its requestCode.
     */
    private void submitPayment(CollectPaymentDuringDeliveryRequestDto dto, Double amount) {
        if (dto != null) {
            dto.setAmount(amount);
        }
        CollectPaymentDuringDeliveryTask task = new CollectPaymentDuringDeliveryTask(context, this);
        task.collectPayment(dto);
    }

    /**
     * Reads the current shared selection at call time, so a filter change takes effect only on the
     * next reload.
     */
    private void fetchInvoices() {
        InvoiceListTask task = new InvoiceListTask(context, this);
        task.setChemistId(chemistId);
        task.setFilter(sharedViewModel.getSelection());
        task.loadNextPage();
    }

    /**
     * Returns 0 for empty or unparseable text. For example, "12.5" gives 12.5 and "12,5" gives 0.
     * The callers treat 0 as an invalid amount.
     */
    private double parseAmount(String text) {
        if (CollectionUtils.isEmpty(text)) return 0.0D;
        double amount = 0.0D;
        try {
            amount = Double.parseDouble(text);
        } catch (NumberFormatException ingored) {
        }
        return amount;
    }

    /**
     * Opens the payment dialog for one invoice. The payable cap is the due amount minus the
     * payment already collected but unprocessed, with nulls counted as 0: due 500 and unprocessed
     * 200 give 300. The cap is captured once by the submit handler and the text watcher, so it
     * stays fixed while the dialog is open.
     */
    private void showPaymentDialog(InvoiceListDto invoice) {
        if (invoice == null) {
            return;
        }

        final CollectPaymentDuringDeliveryRequestDto collectPaymentDto = new CollectPaymentDuringDeliveryRequestDto();
        collectPaymentDto.setInvoiceId(invoice.getId());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        final InvoiceFilterBinding layoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.payment_during_delivery_submit_layout, null, false);
        setupPaymentMethodSpinner(invoiceViewModel.getSummaries().getValue(), layoutBinding.paymentMethodLayout.spinner, collectPaymentDto);
        // Reads whatever text the freshly inflated field holds before the amount binding is set;
        // submitPayment later replaces this value.
        double initialPayableAmount = parseAmount(layoutBinding.etAmount.getText().toString());
        collectPaymentDto.setAmount(initialPayableAmount);
        Double dueAmount = invoice.getDueAmount();
        Double paymentDuringDelivery = invoice.getUnprocessedPayment();
        if (dueAmount == null) {
            dueAmount = 0.0D;
        }
        if (paymentDuringDelivery == null) {
            paymentDuringDelivery = 0.0D;
        }
        // If the unprocessed payment exceeds the due amount, the cap is negative and no entered
        // amount can pass validation.
        double payableAmount = dueAmount - paymentDuringDelivery;
        layoutBinding.setAmount(payableAmount);
        layoutBinding.setInvoice(invoice);
        dialogBuilder.setView(layoutBinding.getRoot());
        AlertDialog dialog = dialogBuilder.create();
        layoutBinding.btnCancel.setOnClickListener(view -> dismissDialog(dialog, view));
        layoutBinding.btnSubmit.setOnClickListener(view -> onPayClicked(collectPaymentDto, payableAmount, layoutBinding, dialog, view));

        // Focusing the field empties it, so the user types a fresh amount rather than editing the
        // prefilled one.
        layoutBinding.etAmount.setOnFocusChangeListener((view, b) -> clearAmountOnFocus(layoutBinding, view, b));

        layoutBinding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    double amount = parseAmount(charSequence.toString());
                    // Flags amounts outside the range above 0 up to the cap. With a cap of 300,
                    // typing 0 or 350 sets the error and 300 does not. Submission runs its own
                    // check in validatePayment.
                    if (charSequence.length() > 0 && (0.0D >= amount || amount > payableAmount)) {
                        String warning = DialogUtils.formatWithAmount(context,
                                context.getResources().getString(R.string.dms_payment_during_delivery_amount_select_warning),
                                payableAmount);
                        layoutBinding.etAmount.setError(warning);
                    }
                } catch (Exception exe) {
                    exe.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        dialog.show();
    }


    private static void clearAmountOnFocus(InvoiceFilterBinding layoutBinding, View view, boolean hasFocus) {
        if (hasFocus) {
            layoutBinding.etAmount.setText("");
        }
    }


    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Here amount is the payable cap and payableAmount is the entered value, passed to
     * validatePayment in that order. On success the dialog closes before the request is sent, and
     * the text is parsed again to get the value that is submitted.
     */
    private void onPayClicked(CollectPaymentDuringDeliveryRequestDto collectPaymentDto, double amount, InvoiceFilterBinding layoutBinding, AlertDialog dialog, View view) {
        Long methodId = collectPaymentDto.getPaymentMethodId();
        double payableAmount = parseAmount(layoutBinding.etAmount.getText().toString());
        if (validatePayment(methodId, amount, payableAmount, layoutBinding.etAmount)) {
            dialog.dismiss();
            Double submitAmount = parseAmount(layoutBinding.etAmount.getText().toString());
            submitPayment(collectPaymentDto, submitAmount);
        }
    }

    /**
     * Checks the method first, so a missing method shows only a message even when the amount is
     * also wrong. Then the entered value must be above 0 and at most the cap. With a cap of 300,
     * both 0 and 300.01 fail and 300 passes. The error text names the cap.
     */
    private boolean validatePayment(Long methodId, double amount, double payableAmount, EditText editText) {
        if (methodId == null) {
            DialogUtils.showMessage(context, R.string.dms_payment_during_delivery_payment_method_select_warning);
            return false;
        }

        if (0.0D >= payableAmount || payableAmount > amount) {
            String warning = DialogUtils.formatWithAmount(context,
                    context.getResources().getString(R.string.dms_payment_during_delivery_amount_select_warning),
                    amount);
            editText.setError(warning);
            return false;
        }
        return true;
    }


    private void observeData() {
        // Invoice changes go to the adapter, and the shared loading and empty flags each trigger a
        // reload.
        observeInvoices(invoiceViewModel.getInvoices());
        observePaymentMethods(invoiceViewModel.getSummaries());
        observeRefreshState(sharedViewModel.getLoading());
        observeLoadingState(sharedViewModel.getEmpty());
    }

    private void onLoadingFinished(Boolean b) {
        if (b) {
            reloadInvoices();
            sharedViewModel.setEmpty(false);
        }
    }

    private void readArguments() {
        // Without arguments, type stays 0 and chemistId stays null. CHEMIST_ID is read only for
        // type 1, and a missing key or a stored -1 both end as null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getInt("TYPE", 0);
            if (type == 1) {
                chemistId = bundle.getLong("CHEMIST_ID", -1L);
                if (chemistId == -1L) chemistId = null;
            }
        }
    }


    /**
     * Runs only on first creation. It replaces the shared selection with a window from seven days
     * ago to now, at the current time of day. The name is a status for type 5 and null otherwise.
     * Because the selection lives in the activity-scoped view model, this overwrites any selection
     * already stored there.
     */
    private void applyInitialFilter() {
        if (!initialized) {
            String status = null;
            if (type == 5) {
                status = ApprovalStatus.WAITING_FOR_APPROVAL.getName();
            }
            Calendar endDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.DATE, -7);
            Plan selection = new Plan();
            selection.setStartDate(startDate);
            selection.setEndDate(endDate);
            selection.setName(status);
            sharedViewModel.setSelection(selection);
        }
    }


    private void reloadInvoices() {
        // Clearing first empties the adapter through the invoice observer, so old rows vanish
        // until onResult supplies the new list.
        invoiceViewModel.setInvoices(null);
        fetchInvoices();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterDialog();
                return true;
        }
        // Other menu items are left to the default handling by returning false.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.order_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The search runs only when a query is submitted, and typing alone changes nothing. Each
        // search runs against the full list last given to the adapter, not against the previous
        // result.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requires HomeActivity as the host; any other activity makes this cast throw
        // ClassCastException.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }
}
