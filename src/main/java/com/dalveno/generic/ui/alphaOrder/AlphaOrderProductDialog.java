/*
 * Shows a searchable product list in a dialog, lets the user set a quantity per product, and hands
 * the resulting selection back through ConfirmListener when confirm is pressed. Arguments packed
 * by newInstance into a DetailBundle are unpacked in onActivityCreated, which copies the incoming
 * selection into selectedItems. The adapter's quantity callback then edits that working list in
 * place. Depot stock for the chemist is requested through ValneBexListPresenter and reported back
 * to onResult, which merges it into the view model; a LiveData observer then pushes it to the
 * adapter. The binding created in onCreateView must exist before onActivityCreated wires the
 * search view, buttons and recycler view onto it.
 */
package com.dalveno.generic.ui.alphaOrder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.CustomerProfile;
import app.model.SaleRecord;
import app.alphaorder.ValneBexViewModel;
import app.databinding.ProductDialogBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;
import com.dalveno.generic.ui.alphaOrder.AlphaOrderProductAdapter.OnQuantityChangedListener;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.valnebex.ValneBexListPresenter;

import java.util.ArrayList;
import java.util.List;

import app.model3.DetailBundle;

public class AlphaOrderProductDialog extends DialogFragment implements ResultListener {

    private ProductDialogBinding binding;
    private ValneBexViewModel viewModel;
    private Context context;
    private ConfirmListener listener;
    /**
     * productList and originalList start as the same list reference taken from the arguments;
     * productList is the one handed to the adapter.
     */
    private java.util.List<CustomerProfile> productList;
    private java.util.List<CustomerProfile> originalList;
    /**
     * Holds the selection passed in and is not edited here; all edits go to the copy kept in
     * selectedItems.
     */
    private java.util.List<SaleRecord> selectedList;
    private AlphaOrderProductAdapter adapter;
    /**
     * Depot stock is requested for this id; it stays null when the dialog was created without
     * arguments.
     */
    private Long chemistId;

    /**
     * Working copy of the selected items
     */
    private java.util.List<SaleRecord> selectedItems;

    /**
     * Keeps selectedItems in step with the adapter. An active product gets its quantity stored. An
     * inactive one is removed, or flagged instead if its record already has an id. Records are
     * matched by customer id, so a product gets a new record only when no record with that id is
     * in the list yet.
     */
    private OnQuantityChangedListener adapterListener = new OnQuantityChangedListener() {
        @Override
        public void onQuantityChanged(CustomerProfile item, Boolean active, Double quantity) {
            // Guards against a missing list and stores a missing quantity as 0.
            if (selectedItems == null) selectedItems = new ArrayList<>();
            if (quantity == null) quantity = 0d;
            int i = findSelectedIndex(item);
            if (active) {
                // add quantity
                if (i == -1) {
                    SaleRecord selectedItem = new SaleRecord();
                    selectedItem.setCustomer(item);
                    selectedItem.setQuantity(quantity);
                    selectedItems.add(selectedItem);
                } else {
                    // An existing record is updated in place; because selectedItems was built by
                    // copying references, this also changes the same SaleRecord object held in the
                    // list the caller passed in.
                    SaleRecord selectedItem = selectedItems.get(i);
                    if (selectedItem == null) selectedItem = new SaleRecord();
                    if (selectedItem.getCustomer() == null) selectedItem.setCustomer(item);
                    selectedItem.setQuantity(quantity);
                    // active item
                    selectedItem.setActive(null);
                }
            } else {
                // remove quantity
                if (i != -1) {
                    SaleRecord selectedItem = selectedItems.get(i);
                    // Records with an id stay in the list with the flag set, so the confirm
                    // listener still receives them; records without an id are simply dropped from
                    // the working list.
                    if (selectedItem != null && selectedItem.getId() != null) {
                        // set as deleted
                        selectedItem.setActive(true);
                    } else {
                        selectedItems.remove(i);
                    }
                }
            }
        }

        // Linear scan that returns the index of the first record whose customer has the same
        // customer id as item. It returns -1 when item or the list is null or nothing matches;
        // null records and records without a customer are skipped.
        private int findSelectedIndex(CustomerProfile item) {
            if (item == null || selectedItems == null) return -1;
            for (int i = 0; i < selectedItems.size(); i++) {
                SaleRecord selectedItem = selectedItems.get(i);
                if (selectedItem != null) {
                    CustomerProfile selectedCustomer = selectedItem.getCustomer();
                    if (selectedCustomer != null && CollectionUtils.isEqual(selectedCustomer.getCustomerId(), item.getCustomerId())) {
                        return i;
                    }
                }
            }
            return -1;
        }
    };

    /**
     * Hands the working list itself to the listener, then closes the dialog; with no listener set,
     * the button does nothing and the dialog stays open.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm(selectedItems);
            dismiss();
        }
    }

    /**
     * Clear leaves selectedItems as it is; it only discards the loaded stock figures and requests
     * them again.
     */
    private void onClearClick(View view) {
        reloadData();
    }

    /**
     * Called by the stock LiveData observer, which hands the adapter the whole current stock list
     * on each change.
     */
    private void updateAdapter(List<ValneBexListByMarketDto> items) {
        if (adapter != null) adapter.setAvailableStock(items);
    }

    public AlphaOrderProductDialog() {
        // required empty public constructor
    }

    /**
     * Packs chemist id, product list, existing selection and page index into one serializable
     * DetailBundle under the FRAGMENT_DATA_HOLDER key, which onActivityCreated reads back; the
     * page index travels in the bundle's quantity field.
     */
    public static AlphaOrderProductDialog newInstance(Long chemistId, List<CustomerProfile> items, java.util.List<SaleRecord> selectedItems, int pageIndex) {
        AlphaOrderProductDialog dialog = new AlphaOrderProductDialog();
        Bundle bundle = new Bundle();
        DetailBundle args = new DetailBundle();
        args.setId(chemistId);
        args.setRules(items);
        args.setItems(selectedItems);
        bundle.putSerializable("FRAGMENT_DATA_HOLDER", args);
        args.setQuantity(pageIndex);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Set recycler view
     */
    private void setupRecyclerView() {
        // Must run after productList and selectedItems are set, because the adapter is built from
        // them and shares the same selectedItems list that the quantity callback edits.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(context, mLayoutManager.getOrientation());

        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new AlphaOrderProductAdapter(context, adapterListener, productList, selectedItems);
        binding.recyclerView.setAdapter(adapter);
    }

    private void reloadData() {
        // The adapter's stock and the view model's list are cleared before the new request, so old
        // figures are not shown while it runs; the presenter reports back to onResult on this
        // dialog.
        if (adapter != null) adapter.clearAvailableStock();
        viewModel.clearStockList();
        new ValneBexListPresenter(context, this).loadDepotStocks(chemistId);
    }

    private void observeProducts() {
        LiveData<List<ValneBexListByMarketDto>> stockList = viewModel.getStockList();
        observeProductList(stockList);
    }

    private void observeProductList(LiveData<List<ValneBexListByMarketDto>> stockList) {
        // Using the view lifecycle owner stops updates once the dialog's view is destroyed.
        stockList.observe(getViewLifecycleOwner(), this::updateAdapter);
    }

    @Override
    public void onResult(Result result) {
        // Only results tagged with the stock request id are handled. An ErrorResult payload is
        // turned into an exception so it takes the same path as a failed cast: the trace is
        // printed and the view model is left unchanged.
        if (result == null) return;
        if (CollectionUtils.matches(result.getType(), ValneBexListPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                List<ValneBexListByMarketDto> items = (List<ValneBexListByMarketDto>) result.getData();
                viewModel.mergeStockList(items);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this dialog; it must be created before the arguments are read, because the
        // page index is stored in it.
        viewModel = new ViewModelProvider(this).get(ValneBexViewModel.class);
        binding.setViewModel(viewModel);
        // Expanding and then clearing focus shows the search field open without giving it focus.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each text change filters the adapter's rows; returning false leaves SearchView's
                // default handling in place.
                if (adapter != null) adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });
        // read data from arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            DetailBundle args = (DetailBundle) bundle.getSerializable("FRAGMENT_DATA_HOLDER");
            if (args != null) {
                chemistId = args.getId();
                List<CustomerProfile> items = args.getRules();
                originalList = items;
                productList = items;
                selectedList = args.getItems();
                viewModel.setPageIndex(args.getQuantity());
            }
        }
        // Missing arguments leave empty lists, so the adapter and the confirm listener never
        // receive null here.
        if (productList == null) productList = new ArrayList<>();
        if (selectedList == null) selectedList = new ArrayList<>();
        // A new list, so additions and removals in the dialog do not change the caller's list; the
        // SaleRecord objects themselves are shared with it.
        selectedItems = new ArrayList<>(selectedList);

        // setup recycler view
        setupRecyclerView();
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.clearButton.setOnClickListener(this::onClearClick);
        observeProducts();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.alpha_order_product_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // set style
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature has to be called before the dialog's content is set, which
                // DialogFragment does after onCreateView returns; the soft input mode keeps the
                // keyboard hidden when the dialog opens.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
        return binding.getRoot();
    }

    /**
     * The listener is a plain field, so a dialog recreated by the system has none until this is
     * called again, and confirm is then ignored.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the working list itself, including records that stay in it with the flag set.
     */
    public interface ConfirmListener {
        void onConfirm(java.util.List<SaleRecord> selectedItems);
    }

}
