/*
 * Lets the user choose CustomerProfile rows and quantities for one customer and returns the choice
 * as a list of SaleRecord. newInstance packs the customer id, the rows, existing sale records and
 * a limit into one argument object, and onActivityCreated unpacks them. It then works on a deep
 * copy, selectedStocks, and hands that list to the adapter. Edits from the adapter come back
 * through adapterListener, which adds, updates, removes or flags records in that copy. The fetch
 * button asks ValneBexListPresenter for stock data; onResult stores it in ValneBexViewModel, whose
 * LiveData pushes it into the adapter as available quantities. Confirm gives selectedStocks to the
 * listener set through setListener and closes the dialog.
 */
package app.order3;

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

import app.distribution.CustomerProfile;
import app.model.SaleRecord;
import app.databinding.DmsOrderProductDialogFragmentBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.dms.ValneBexListByMarketDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.CollectionUtils;

import app.valnebex.ValneBexListPresenter;

import app.model3.DetailBundle;

import java.util.ArrayList;
import java.util.List;

public class OrderProductDialog extends DialogFragment implements ResultListener {

    private Long customerId;
    private List<CustomerProfile> productList;
    private List<CustomerProfile> selectedProductList;
    private List<SaleRecord> stockList;
    private List<SaleRecord> selectedStocks;
    private Context context;
    private ValneBexViewModel viewModel;
    private DmsOrderProductDialogFragmentBinding binding;
    private DmsOrderProductAdapter adapter;
    private OnProductsSelectedListener listener;
    /**
     * Keeps selectedStocks in step with row edits; setupRecyclerView gave the adapter this same
     * list object, so every change here is visible to the adapter too.
     */
    private final DmsOrderProductAdapter.QuantityChangeListener adapterListener = new DmsOrderProductAdapter.QuantityChangeListener() {
        @Override
        public void onQuantityChanged(CustomerProfile customer, Boolean isSelected, Double quantity) {
            if (selectedStocks == null) {
                selectedStocks = new ArrayList<>();
            }
            // A null quantity is stored as 0, so records never carry null.
            if (quantity == null) {
                quantity = 0d;
            }
            int selectedIndex = findSelectedIndex(customer);
            // Selecting adds a record the first time a customer id is seen; selecting again
            // replaces the quantity rather than adding to it. Example: choose customer 7 with 3,
            // then with 5, and the single record ends at 5.
            if(isSelected){
                if(selectedIndex==-1){
                    SaleRecord stock = new SaleRecord();
                    stock.setCustomer(customer);
                    stock.setQuantity(quantity);
                    selectedStocks.add(stock);
                }else {
                    SaleRecord stock = selectedStocks.get(selectedIndex);
                    if (stock == null) {
                        stock = new SaleRecord();
                    }
                    if (stock.getCustomer() == null) {
                        stock.setCustomer(customer);
                    }
                    stock.setQuantity(quantity);
                    // Clearing the flag brings back a saved record that an earlier deselect had
                    // flagged true.
                    stock.setActive(null);
                }
            }
            else {
                // Deselecting an id with no record changes nothing. Example: a record for customer
                // 7 without an id is removed; if it carries id 12, it stays in the list with
                // active true and still reaches the listener on confirm.
                if(selectedIndex!=-1){
                    SaleRecord stock = selectedStocks.get(selectedIndex);
                    // records without an id are dropped, saved ones are only flagged
                    if(stock==null || stock.getId()==null){
                        selectedStocks.remove(selectedIndex);
                    }else {
                        stock.setActive(true);
                    }
                }
            }
        }

        // Linear scan that returns the index of the first record whose customer id equals the
        // given one under CollectionUtils.isEqual. It returns -1 for a null customer, a null list
        // or no match, and skips null records and records without a customer.
        private  int findSelectedIndex(CustomerProfile customer) {
            if (customer == null || selectedStocks == null) {
                return -1;
            }
            for(int i=0;i<selectedStocks.size();i++){
                SaleRecord sr = selectedStocks.get(i);
                if(sr==null){
                    continue;
                }
                CustomerProfile cp = sr.getCustomer();
                if(cp==null){
                    continue;
                }
                if (CollectionUtils.isEqual(cp.getCustomerId(), customer.getCustomerId())) {
                    return i;
                }
            }
            return -1;
        }
    };

    /**
     * Without a listener the click neither reports nor dismisses. With one, the listener gets the
     * working copy, not the caller's original records.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onProductsSelected(selectedStocks);
            dismiss();
        }
    }

    private void onFetchClick(View view) {
        fetchStockData();
    }

    /**
     * Runs for every LiveData value, including the null that clearProducts publishes.
     */
    private void updateAdapter(@Nullable List<ValneBexListByMarketDto> list) {
        if (adapter != null) {
            adapter.setAvailableQuantities(list);
        }
    }

    /**
     * Arguments travel in one DetailBundle under "FRAGMENT_DATA_HOLDER". onActivityCreated reads
     * them back with the same key.
     */
    public static OrderProductDialog newInstance(Long customerId, List<CustomerProfile> items, List<SaleRecord> stocks, int limit) {
        OrderProductDialog dialog = new OrderProductDialog();
        Bundle args = new Bundle();
        DetailBundle arguments = new DetailBundle();
        arguments.setId(customerId);
        arguments.setRules(items);
        arguments.setItems(stocks);
        args.putSerializable("FRAGMENT_DATA_HOLDER", arguments);
        arguments.setQuantity(limit);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Needs binding, context, productList and selectedStocks already set, which is why it runs
     * from onActivityCreated after the arguments are read.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new DmsOrderProductAdapter(context, adapterListener, productList, selectedStocks);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Both stores are emptied before the request. addProducts merges with the view model's current
     * value, so without this clear a new response would be combined with the previous one.
     */
    private void fetchStockData() {
        if(adapter!=null){
            adapter.clearAvailableQuantities();
        }
        viewModel.clearProducts();
        // Passing this makes the dialog the ResultListener, so the response arrives in onResult.
        new ValneBexListPresenter(context, this).loadDepotStocks(customerId);
    }

    private void observeStock() {
        LiveData<List<ValneBexListByMarketDto>> liveData = viewModel.getProducts();
        observeData(liveData);
    }

    private void observeData(LiveData<List<ValneBexListByMarketDto>> liveData) {
        // The subscription is tied to the dialog's view lifecycle and is removed when that view is
        // destroyed.
        liveData.observe(getViewLifecycleOwner(), items -> updateAdapter(items));
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Only results tagged with the presenter's requestId are handled; any other type is
        // ignored.
        if (CollectionUtils.isSame(result.getType(), ValneBexListPresenter.requestId)) {
            try {
                // An ErrorResult is sent into the catch and only logged. The view model keeps its
                // cleared value, so the adapter shows no fetched quantities.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<ValneBexListByMarketDto> stocks = (List<ValneBexListByMarketDto>) result.getData();
                viewModel.addProducts(stocks);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance, with its fetched list, comes back after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(ValneBexViewModel.class);
        binding.setViewModel(viewModel);
        // Expanding and then clearing focus shows the search field open without raising the
        // keyboard.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        // Text passed to onQueryTextChange filters the adapter rows; both callbacks return false.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
        // If the arguments are missing, the fields stay null; the defaults below then supply empty
        // lists, and customerId stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            DetailBundle dialogArgs = (DetailBundle) arguments.getSerializable("FRAGMENT_DATA_HOLDER");
            if (dialogArgs != null) {
                customerId = dialogArgs.getId();
                selectedProductList = dialogArgs.getRules();
                productList = dialogArgs.getRules();
                stockList = dialogArgs.getItems();
                viewModel.setLimit(dialogArgs.getQuantity());
            }
        }
        if (productList == null) {
            productList = new ArrayList<>();
        }
        if (stockList == null) {
            stockList = new ArrayList<>();
        }
        // The records are copied as well, so quantity and flag edits stay off the caller's records
        // until confirm.
        Gson gson = new Gson();
        selectedStocks = gson.fromJson(gson.toJson(stockList), new TypeToken<List<SaleRecord>>() {}.getType());
        // Order matters: the adapter must be built after the copy above, or it would receive null
        // instead of the list that adapterListener edits.
        setupRecyclerView();
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));
        binding.fetchButton.setOnClickListener(view -> onFetchClick(view));
        // Subscribes last, once the adapter exists, so the first value delivered can reach it.
        observeStock();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the layout manager, adapter and presenter later in onActivityCreated.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dms_order_product_dialog_fragment, container, false);
        // Lets LiveData bound in the layout refresh along with the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The title feature must be requested before the dialog's content is set, so it is
                // done here in onCreateView.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
        return binding.getRoot();
    }

    /**
     * Must be set before confirm, since onConfirmClick does nothing without it.
     */
    public void setListener(OnProductsSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnProductsSelectedListener {
        void onProductsSelected(List<SaleRecord> items);
    }
}
