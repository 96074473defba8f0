/*
 * Runs a sales-return form. It reads the fragment arguments to pick a return type and chemist,
 * then observes the view model's LiveData to build a market spinner and a list of return rows.
 * Each row has editable fine and damaged quantities and a reason spinner. The user adds products
 * through a child picker dialog, and the rows live in the view model's invoice lines, with chosen
 * reasons kept in its id map keyed by product customer id. On submit the form is validated, an
 * AddReturnRequest is built and handed to SalesReturnAddTask, whose outcome comes back through
 * onResult.
 */
package com.dalveno.generic.ui.salesReturn;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.CustomerProfile;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ReturnReasonModel;

import app.model.SaleRecord;

import app.databinding.FilterSpinnerLayoutBinding;
import app.databinding.ProductFormBase;
import app.databinding.ReturnItemBaseBinding;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.salesreturn.SalesReturnFormViewModel;

import app.salesreturn2.SalesReturnAddTask;

import app.order3.SalesReturnProductDialog;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.dms.AddReturnRequest;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResultListener so the add task can report the submission outcome back to this
 * fragment through onResult.
 */
public class SalesReturnManageFragment extends Fragment implements ResultListener {

    /**
     * Created in onActivityCreated and scoped to this fragment; every handler below assumes it is
     * already set.
     */
    private SalesReturnFormViewModel viewModel;
    /**
     * Inflated in onCreateView, so views and binding setters are only reachable after that
     * callback.
     */
    private ProductFormBase binding;
    /**
     * Captured in onAttach and used for adapters, inflation and dialogs.
     */
    private Context context;

    private static void onOptionListChanged(List<ItemDiscount> options) {
    }

    private static void onTotalChanged(Double total) {
    }

    private static void onProductListChanged(List<CustomerProfile> products) {
    }

    private static void onReasonListChanged(List<ReturnReasonModel> reasons) {
    }

    /**
     * Chemist id and note come straight from view-model LiveData, and the market id is set only
     * when a market is selected. The return amount is parsed only when the input has text, so a
     * blank field leaves it unset. Null lines and lines without a customer are skipped. Fine
     * quantity maps from the line's quantity, damaged quantity from its bonus, and the reason from
     * the id map keyed by customer id. With no lines, products stay unset.
     */
    private AddReturnRequest buildRequest() {
        AddReturnRequest request = new AddReturnRequest();
        request.setChemistId(viewModel.getSelectedId().getValue());
        request.setNote(viewModel.getMessages().get());
        if (viewModel.getSelectedItem().getValue() != null) {
            request.setMarketId(viewModel.getSelectedItem().getValue().getMarketId());
        }
        // return amount
        if (CollectionUtils.isNotBlank(binding.returnAmountInput.getText().toString())) {
            request.setReturnAmount(Double.parseDouble(binding.returnAmountInput.getText().toString()));
        }
        // rows
        List<SaleRecord> rows = viewModel.getInvoiceLines().getValue();
        if (CollectionUtils.isNotEmpty(rows)) {
            List<AddReturnRequest.ReturnProduct> returnProducts = new ArrayList<>();
            for (SaleRecord row : rows) {
                if (row == null) {
                    continue;
                }
                CustomerProfile product = row.getCustomer();
                if (product == null) {
                    continue;
                }
                AddReturnRequest.ReturnProduct returnProduct = new AddReturnRequest.ReturnProduct();
                returnProduct.setProductId(product.getCustomerId());
                returnProduct.setFineQty(row.getQuantity());
                returnProduct.setDamagedQty(row.getBonus());
                returnProduct.setReasonId(viewModel.mapId(product.getCustomerId()));
                returnProducts.add(returnProduct);
            }
            request.setProducts(returnProducts);
        }
        return request;
    }

    /**
     * The request is built only after every validation passes; the task receives this fragment and
     * reports back asynchronously through onResult.
     */
    private void submitRequest() {
        boolean isValid = validateForm();
        if (isValid) {
            AddReturnRequest request = buildRequest();
            SalesReturnAddTask task = new SalesReturnAddTask(context, this);
            task.submitReturn(request);
        }
    }

    /**
     * TYPE defaults to 0 when absent and is always forwarded to the view model. A chemist id is
     * read only for types 0, 1 and 3, and a missing CHEMIST_ID key stores null. For example, TYPE
     * 2 leaves the selected id as it was.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int index = bundle.getInt("TYPE", 0);
            viewModel.onIndexChanged(index);
            if (index == 0 || index == 1 || index == 3) {
                Long chemistId = bundle.containsKey("CHEMIST_ID") ? Long.valueOf(bundle.getLong("CHEMIST_ID")) : null;
                viewModel.setSelectedId(chemistId);
            }
        }
    }

    /**
     * Pick and search both open the same product picker; submit runs validation and then sends the
     * request.
     */
    private void bindListeners() {
        binding.productPickButton.setOnClickListener(this::onProductPickClick);
        binding.productSearchButton.setOnClickListener(this::onProductSearchClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onProductPickClick(View view) {
        openProductPicker();
    }

    private void onProductSearchClick(View view) {
        openProductPicker();
    }

    private void onSubmitClick(View view) {
        submitRequest();
    }

    private void onRemoveProductClick(int index, SaleRecord record, View view) {
        confirmRemoveProduct(index, record);
    }

    /**
     * Returning true consumes the long press so no further click handling runs after the remove
     * confirmation opens.
     */
    private boolean onProductLongClick(int index, SaleRecord record, View view) {
        confirmRemoveProduct(index, record);
        return true;
    }

    /**
     * The fine-quantity dialog writes its saved value into the row's totalText.
     */
    private void onFineQtyClick(SaleRecord record, ReturnItemBaseBinding binding, View view) {
        showQuantityDialog(record, binding.totalText, true);
    }

    /**
     * The damaged-quantity dialog writes its saved value into the row's codeText.
     */
    private void onDamagedQtyClick(SaleRecord record, ReturnItemBaseBinding binding, View view) {
        showQuantityDialog(record, binding.codeText, false);
    }

    /**
     * The index is the row's position in the invoice-line list, counted with nulls included in
     * showProducts, so it points at the same element. Setting the list again fires the
     * invoice-line observer, which rebuilds every row.
     */
    private void onRemoveClick(int index, DialogInterface dialog, int which) {
        List<SaleRecord> rows = viewModel.getInvoiceLines().getValue();
        if (rows != null) {
            rows.remove(index);
            viewModel.setInvoiceLines(rows);
        }
    }

    /**
     * Empty or unparsable text becomes 0, and values are capped at 100000, so "250000" saves as
     * 100000. The value goes into quantity for fine or bonus for damaged. The row text is updated
     * directly and the view model is told about the changed line.
     */
    private void saveQuantity(EditText quantity, boolean isFine, SaleRecord product, TextView textView, DialogInterface dialog, int which) {
        int value = parseQuantity(quantity.getText().toString());
        if (value > 100000) {
            value = 100000;
        }
        if (isFine) {
            product.setQuantity((double) value);
        } else {
            product.setBonus((double) value);
        }
        textView.setText(String.valueOf(value));
        viewModel.updateInvoiceLine(product);
    }

    /**
     * Fires on every change of the selected market, including a change to null from the
     * placeholder entry.
     */
    private void onMarketChanged(InvoiceRecord market) {
        viewModel.loadDetails();
    }

    private void initViews() {
        // NO OPERATION
    }

    /**
     * Each source is bound to the view lifecycle, so observers stop with the view and receive the
     * current value once it becomes active. The ready flag is observed at two points, and both
     * observers call loadReturnRows.
     */
    private void observeData() {
        // total
        LiveData<Double> totalSource = viewModel.getAmount();
        observeTotal(totalSource);
        // chemist id
        LiveData<Long> chemistIdSource = viewModel.getSelectedId();
        observeChemistId(chemistIdSource);
        // markets
        LiveData<List<InvoiceRecord>> marketsSource = viewModel.getItems();
        observeMarkets(marketsSource);
        // selected market
        LiveData<InvoiceRecord> selectedMarketSource = viewModel.getSelectedItem();
        observeSelectedMarket(selectedMarketSource);
        LiveData<Boolean> rowFlagSource = viewModel.getReady();
        observeFlag(rowFlagSource);
        // return rows
        LiveData<List<CustomerProfile>> rowSource = viewModel.getReturnRows();
        observeProducts(rowSource);
        LiveData<Boolean> detailFlagSource = viewModel.getReady();
        observeFlag(detailFlagSource);
        // product options
        LiveData<List<ItemDiscount>> optionSource = viewModel.getDetails();
        observeOptions(optionSource);
        // invoice lines
        LiveData<List<SaleRecord>> selectedSource = viewModel.getInvoiceLines();
        observeSelectedProducts(selectedSource);
        // reasons
        LiveData<List<ReturnReasonModel>> sourcesSource = viewModel.getSources();
        observeReasons(sourcesSource);
    }

    /**
     * Each new chemist id, null included, is passed to loadParty.
     */
    private void observeChemistId(LiveData<Long> source) {
        source.observe(getViewLifecycleOwner(), viewModel::loadParty);
    }

    private void observeMarkets(LiveData<List<InvoiceRecord>> source) {
        source.observe(getViewLifecycleOwner(), this::setupMarketSpinner);
    }

    private void observeFlag(LiveData<Boolean> source) {
        source.observe(getViewLifecycleOwner(), viewModel::loadReturnRows);
    }

    private void observeProducts(LiveData<List<CustomerProfile>> source) {
        source.observe(getViewLifecycleOwner(), SalesReturnManageFragment::onProductListChanged);
    }

    private void observeOptions(LiveData<List<ItemDiscount>> source) {
        source.observe(getViewLifecycleOwner(), SalesReturnManageFragment::onOptionListChanged);
    }

    private void observeReasons(LiveData<List<ReturnReasonModel>> source) {
        source.observe(getViewLifecycleOwner(), SalesReturnManageFragment::onReasonListChanged);
    }

    private void observeSelectedMarket(LiveData<InvoiceRecord> source) {
        source.observe(getViewLifecycleOwner(), this::onMarketChanged);
    }

    private void observeSelectedProducts(LiveData<List<SaleRecord>> source) {
        source.observe(getViewLifecycleOwner(), this::showProducts);
    }


    private void observeTotal(LiveData<Double> source) {
        source.observe(getViewLifecycleOwner(), SalesReturnManageFragment::onTotalChanged);
    }

    /**
     * A null list becomes empty, and a null placeholder is put at index 0 unless one is already
     * there, so spinner positions match list positions. The current selection is restored by group
     * id. When exactly one real market exists, it is selected automatically. Example: [A] becomes
     * [null, A] with labels "please select" and A; size 2 selects A at position 1. Choosing the
     * placeholder sets the selected market to null.
     */
    private void setupMarketSpinner(List<InvoiceRecord> markets) {
        markets = markets == null ? new ArrayList<>() : markets;
        if (markets.isEmpty() || markets.get(0) != null) {
            markets.add(0, null);
        }
        List<Long> groupIds = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (InvoiceRecord group : markets) {
            String label;
            if (group == null) {
                groupIds.add(null);
                label = getResources().getString(R.string.common_please_select);
            } else {
                groupIds.add(group.getMarketId());
                label = DialogUtils.getDisplayText(context, group.getMarketName());
            }
            labels.add(label);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels);
        binding.marketSpinnerLayout.spinner.setAdapter(adapter);
        int selection = 0;
        if (viewModel.getSelectedItem().getValue() != null) {
            Long groupId = viewModel.getSelectedItem().getValue().getMarketId();
            selection = DialogUtils.indexOfId(groupIds, groupId);
        }
        if (markets.size() == 2) {
            viewModel.setSelectedItem(markets.get(1));
            selection = 1;
        }
        binding.marketSpinnerLayout.spinner.setSelection(selection);
        final List<InvoiceRecord> options = markets;
        binding.marketSpinnerLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.setSelectedItem(options.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns null for a null line, and the caller then adds nothing. The row's unit price is
     * (bonus + quantity) × discount; with quantity 3, bonus 2 and discount 10 it is 50. Both
     * quantity texts turn red when each is null or zero. Every row except the last is marked
     * selected. The listeners capture the list index and line for removal and editing.
     */
    private View createProductView(int i, SaleRecord product, boolean isLast) {
        if (product == null) {
            return null;
        }
        ReturnItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sales_return_product_list_item, null, false);
        if (product.getCustomer() != null) {
            binding.setName(product.getCustomer().getPhone());
            binding.setCode(product.getCustomer().getCustomerName());
        }
        double total = 0.0;
        if (product.getBonus() != null) {
            total += (product.getBonus() * product.getDiscount());
        }
        if (product.getQuantity() != null) {
            total += (product.getQuantity() * product.getDiscount());
        }
        binding.setUnitPrice(total);
        Double quantity = product.getQuantity();
        Double bonus = product.getBonus();
        // both quantities unset: highlight them
        if (CollectionUtils.isNullOrZero(quantity) && CollectionUtils.isNullOrZero(bonus)) {
            binding.totalText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
            binding.codeText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        }
        binding.setTotal(product.getQuantity());
        binding.setQuantity(product.getBonus());

        binding.setSelected(!isLast);
        binding.rightContainer.setOnClickListener(view -> onFineQtyClick(product, binding, view));
        binding.leftContainer.setOnClickListener(view -> onDamagedQtyClick(product, binding, view));
        binding.icon.setOnClickListener(view -> onRemoveProductClick(i, product, view));
        // bind long click listener
        binding.getRoot().setOnLongClickListener(view -> onProductLongClick(i, product, view));
        setupReasonSpinner(binding.chipBinding, product);
        return binding.getRoot();
    }

    /**
     * Uses the same placeholder scheme as the market spinner, labelled "all". Because the check
     * skips insertion when the list already starts with null, repeated calls for each row on the
     * same list add only one placeholder. The initial selection comes from the id map by customer
     * id. A pick stores the chosen reason id under the customer id, and the placeholder stores
     * null, which validation then rejects.
     */
    private void setupReasonSpinner(FilterSpinnerLayoutBinding binding, SaleRecord product) {
        List<ReturnReasonModel> sources = viewModel.getSources().getValue();
        sources = sources == null ? new ArrayList<>() : sources;
        if (sources.isEmpty() || sources.get(0) != null) {
            sources.add(0, null);
        }
        List<Long> ids = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (ReturnReasonModel reason : sources) {
            String label;
            if (reason == null) {
                ids.add(null);
                label = getResources().getString(R.string.all);
            } else {
                ids.add(reason.getId());
                label = DialogUtils.getDisplayText(context, reason.getReason());
            }
            labels.add(label);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels);
        binding.spinner.setAdapter(adapter);
        int selection = 0;
        if (!viewModel.getIdMap().isEmpty()) {
            Long reasonId = viewModel.mapId(product.getCustomer().getCustomerId());
            if (reasonId != null) {
                selection = ids.indexOf(reasonId);
            }
        }
        binding.spinner.setSelection(selection);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getIdMap().remove(product.getCustomer().getCustomerId());
                viewModel.getIdMap().put(product.getCustomer().getCustomerId(), ids.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The container is cleared and every row is rebuilt on each list change. The counter also
     * advances past null entries so row indexes stay equal to list positions for removal. Example
     * total: lines (quantity 1, bonus 0, discount 5) and (2, 1, 4) give 5 + 12 = 17. The total is
     * set only when the list is not empty.
     */
    private void showProducts(List<SaleRecord> products) {
        binding.productContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(products)) {
            int size = products.size();
            int i = 0;
            double total = 0.0;
            for (SaleRecord product : products) {
                if (product == null) {
                    i++;
                    continue;
                }

                if (product.getQuantity() != null) {
                    total += (product.getQuantity() * product.getDiscount());
                }
                if (product.getBonus() != null) {
                    total += (product.getBonus() * product.getDiscount());
                }
                View view = createProductView(i, product, i == size - 1);
                if (view != null) {
                    binding.productContainer.addView(view);
                }
                i++;
            }
            binding.setTotal(total);
        }
    }


    /**
     * The field is prefilled only with a nonzero value, truncated to an int, so 2.7 shows "2" and
     * zero shows an empty field. Cancel just dismisses without touching the line.
     */
    private void showQuantityDialog(SaleRecord product, TextView textView, boolean isFine) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(isFine ? R.string.common_quantity : R.string.return_damaged_qty);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 0, 20, 0);
        final EditText quantity = new EditText(context);
        quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (isFine) {
            if (product.getQuantity() != null && product.getQuantity() != 0) {
                quantity.setText(String.valueOf(product.getQuantity().intValue()));
            }
        } else {
            if (product.getBonus() != null && product.getBonus() != 0) {
                quantity.setText(String.valueOf(product.getBonus().intValue()));
            }
        }
        layout.addView(quantity);
        alert.setView(layout);
        alert.setPositiveButton(R.string.action_dialog_ok, (dialog, i) -> saveQuantity(quantity, isFine, product, textView, dialog, i));
        alert.setNegativeButton(R.string.action_dialog_cancel, null);
        Dialog dialog = alert.create();
        Window window = dialog.getWindow();
        // Clearing these flags and forcing the soft input visible makes the keyboard open with the
        // dialog; the window can be null, so it is checked first.
        if (window != null) {
            quantity.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }


    /**
     * Any exception, for example from a line with no customer, is caught and printed, and then no
     * confirmation dialog appears.
     */
    private void confirmRemoveProduct(int position, SaleRecord product) {
        try {
            DialogUtils.showDeleteConfirmation(context, product.getCustomer().getCustomerName(), (dialog, which) -> onRemoveClick(position, dialog, which));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requires a selected market. The dialog gets the market's group id, the available return rows
     * and the current invoice lines.
     */
    private void openProductPicker() {
        if (!hasMarketSelected()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        SalesReturnProductDialog productDialog = SalesReturnProductDialog.newInstance(viewModel.getSelectedItem().getValue() != null ? viewModel.getSelectedItem().getValue().getMarketId() : null,
                viewModel.getReturnRows().getValue(),
                viewModel.getInvoiceLines().getValue());
        productDialog.show(transaction, "product");
        productDialog.setListener(new SalesReturnProductDialog.OnProductsSelectedListener() {
            @Override
            public void onProductsSelected(List<SaleRecord> products) {
                List<SaleRecord> records = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(products)) {
                    for (SaleRecord product : products) {
                        if (product == null) {
                            continue;
                        }
                        SaleRecord record = new SaleRecord(product.getId(),
                                product.isActive(),
                                product.getCustomer(),
                                product.getQuantity(),
                                product.getBonus(),
                                product.getDiscount(),
                                viewModel.findDetailForLine(product));
                        records.add(record);
                    }
                }
                viewModel.setInvoiceLines(records);
            }
        });
    }

    /**
     * Shows the market message and returns false when no market is selected; shared by the picker
     * and by validation.
     */
    private boolean hasMarketSelected() {
        if (viewModel.getSelectedItem().getValue() == null) {
            DialogUtils.showMessage(context, R.string.order_validation_market);
            return false;
        }
        return true;
    }

    /**
     * Checks run in order, and the first failure shows its message and stops. The order is: party
     * loaded, market selected, at least one line, no zero amounts, at least one reason chosen, a
     * reason for every line with a customer, and a positive return amount if one was typed.
     * Example: an amount of "0" fails, while a blank amount is skipped.
     */
    private boolean validateForm() {
        if (viewModel.getPartyFilter().getValue() == null) {
            DialogUtils.showMessage(context, R.string.order_validation_chemist);
            return false;
        }
        if (!hasMarketSelected()) {
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getInvoiceLines().getValue())) {
            DialogUtils.showMessage(context, R.string.order_add_validation_product);
            return false;
        }
        if (viewModel.hasZeroAmount()) {
            DialogUtils.showMessage(context, R.string.dms_return_add_validation_product_cannot_be_zero_quantity);
            return false;
        }
        if (viewModel.getIdMap().isEmpty()) {
            DialogUtils.showMessage(context, R.string.return_reason_selection);
            return false;
        }
        // validation reason
        if (CollectionUtils.isNotEmpty(viewModel.getInvoiceLines().getValue()) && !viewModel.getIdMap().isEmpty()) {
            List<SaleRecord> products = viewModel.getInvoiceLines().getValue();
            for (SaleRecord product : products) {
                if (product.getCustomer() != null) {
                    Long id = viewModel.mapId(product.getCustomer().getCustomerId());
                    if (id == null) {
                        DialogUtils.showMessageText(context, DialogUtils.getFormattedString(context, R.string.return_reason_add_validation, product.getCustomer().getCustomerName()));
                        return false;
                    }
                }
            }
        }
        // return amount
        if (CollectionUtils.hasText(binding.returnAmountInput.getText().toString())) {
            if (Double.parseDouble(binding.returnAmountInput.getText().toString()) <= 0) {
                DialogUtils.showMessage(context, R.string.return_amount_validation);
                return false;
            }
        }
        return true;
    }

    /**
     * Text that is null, blank, or not an int (including values beyond int range) yields 0.
     */
    private int parseQuantity(String quantityStr) {
        int value = 0;
        if (quantityStr != null && quantityStr.trim().length() > 0) {
            try {
                value = Integer.parseInt(quantityStr);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Ignores null results and results for other request types. Error data is turned into a thrown
     * exception so the success dialog is skipped; the failure is only printed.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(result.getType(), SalesReturnAddTask.requestCode)) {
            try {
                Object data = result.getData();
                if (data instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showResultDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.return_submit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bind view model with data binding class
        viewModel = new ViewModelProvider(this).get(SalesReturnFormViewModel.class);
        binding.setViewModel(viewModel);
        // read arguments
        readArguments();
        // observe data
        observeData();
        // initialize listeners
        bindListeners();
        // initialize view
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sales_return_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

}
