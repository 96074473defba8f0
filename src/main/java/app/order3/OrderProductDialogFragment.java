/*
 * Lets the user choose products and quantities for an order and hands the chosen SaleRecords back
 * through OnSubmitListener. newInstance packs a chamber id, a product list, earlier sale records
 * and a count into the arguments. onActivityCreated unpacks them, copies the earlier records into
 * selectedItems and builds the list, whose quantity callbacks edit selectedItems in place. The add
 * button resets StockViewModel and starts a paginated load chosen by the count; each page returns
 * through onResult into the view model, and the LiveData observers pass the data to the adapter
 * only once the view model's all-fetched flag for that load is set. Submitting passes
 * selectedItems to the listener and dismisses.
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
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderProductDialogFragmentBinding;
import app.distribution.CustomerProfile;
import app.mapper.ProductMapper;
import app.model.SaleRecord;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.VeldeTroDTO;
import com.dalveno.generic.dto.StockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.CollectionUtils;

import app.stock.ApiEndpoints;

import veldetro.VeldeTroListLoader;

import app.model3.DetailBundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers itself as the ResultListener of the loaders started in openProductPicker, so every
 * page of either load comes back through onResult.
 */
public class OrderProductDialogFragment extends DialogFragment implements ResultListener {

    private OnSubmitListener listener;
    private StockViewModel viewModel;
    private OrderProductDialogFragmentBinding binding;
    /**
     * Read from the arguments; it is given to the view model, selects the chamber for the count-1
     * load in openProductPicker and takes part in applyDefaultFilter.
     */
    private Long chamberId;
    private OrderProductAdapter adapter;

    /**
     * Keeps selectedItems in step with the rows; each call touches at most one record, the first
     * one findSelectedIndex finds for the product's customer id.
     */
    private OrderProductAdapter.QuantityChangeListener quantityListener = new OrderProductAdapter.QuantityChangeListener() {
        // Helper method to find if a product is already in the list
        private int findSelectedIndex(CustomerProfile product) {
            // Returns -1 for a null product; compares customer ids through
            // CollectionUtils.isEqual, skips null records and records without a customer, and
            // gives the first matching position.
            if (product == null || selectedItems == null) return -1;
            for (int i = 0; i < selectedItems.size(); i++) {
                SaleRecord item = selectedItems.get(i);
                if (item != null && item.getCustomer() != null &&
                        CollectionUtils.isEqual(item.getCustomer().getCustomerId(), product.getCustomerId())) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void onQuantityChanged(CustomerProfile product, Boolean isChecked, Double quantity) {
            // Created on demand so the first check still has a list to add to.
            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }
            // A missing quantity is stored as 0, so a checked record never gets a null quantity
            // from this method.
            if (quantity == null) {
                quantity = 0D;
            }

            int index = findSelectedIndex(product);

            // isChecked is unboxed here, so a null value throws a NullPointerException; callers
            // must pass TRUE or FALSE.
            if (isChecked) {
                // Checked: Add if missing, or update quantity if present

                if (index == -1) {
                    // New Item: Create object and add to the final list
                    SaleRecord item = new SaleRecord();
                    item.setCustomer(product);
                    item.setQuantity(quantity);
                    selectedItems.add(item);
                } else {
                    // Existing Item: Update the object directly in the list
                    SaleRecord item = selectedItems.get(index);
                    if (item == null) {
                        item = new SaleRecord();
                    }
                    if(item.getCustomer() == null) {
                        item.setCustomer(product);
                    }
                    item.setQuantity(quantity);
                    // Undoes the TRUE mark that an earlier uncheck put on this record.
                    item.setActive(null);
                }


            } else {
                // Unchecked: flag items that have an id, remove the others

                if (index != -1) {
                    SaleRecord item = selectedItems.get(index);
                    // A record with an id stays in the list, marked with active TRUE, so the list
                    // given to onSubmit still carries it. A record without an id is simply
                    // dropped. Example: unchecking a record with id 42 keeps it with active TRUE,
                    // while unchecking a record added in this dialog removes it.
                    if(item != null && item.getId() != null) {
                        item.setActive(Boolean.TRUE);
                    } else {
                        selectedItems.remove(index);
                    }

                }
            }
        }
    };

    /**
     * initialProducts and availableStocks are set from the same holder list, so they are one list
     * object. initialProducts limits which loaded products become rows; availableStocks seeds the
     * adapter.
     */
    private List<CustomerProfile> initialProducts;
    private List<CustomerProfile> availableStocks;
    /**
     * previousItems is only read to build the copy in selectedItems; every edit goes to
     * selectedItems.
     */
    private List<SaleRecord> previousItems;
    private List<SaleRecord> selectedItems;
    /**
     * Stored in onAttach and used for the adapter, the layout manager and both loaders.
     */
    private Context context;


    private void observeData() {
        observeStocks(viewModel.getStockList());
        observeSampleStocks(viewModel.getVeldeTroList());
    }

    private void observeSampleStocks(LiveData<List<VeldeTroDTO>> sampleStocks) {
        sampleStocks.observe(getViewLifecycleOwner(), this::onSampleStocksLoaded);
    }

    private void observeStocks(LiveData<List<StockDTO>> stocks) {
        stocks.observe(getViewLifecycleOwner(), this::onStocksLoaded);
    }


    /**
     * Turns loaded entries into list rows. An entry is kept only when it is non-null, has a
     * quantity above zero, has a product, and that product's id is among the customer ids of
     * initialProducts. Example: initial ids {5, 7} and entries (5, qty 2), (6, qty 3), (7, qty 0)
     * give one row, for product 5. Returns null when sampleStocks is null and an empty list when
     * initialProducts is null.
     */
    private List<CustomerProfile> toSalesReturnProducts(List<VeldeTroDTO> sampleStocks) {

        Set<Long> productIds = new HashSet<>();
        if(initialProducts != null) {
            for(CustomerProfile product : initialProducts) {
                // Each element of initialProducts must be non-null, or this line throws.
                productIds.add(product.getCustomerId());
            }
        }

        List<CustomerProfile> products = null;
        if (sampleStocks != null) {
            products = new ArrayList<>();
            for (VeldeTroDTO veldeTroDTO : sampleStocks) {
                if (veldeTroDTO != null
                        && veldeTroDTO.getQuantity() != null
                        && veldeTroDTO.getQuantity() > 0
                        && veldeTroDTO.getProduct() != null
                ) {
                    Long productId = veldeTroDTO.getProduct().getId();
                    // The HashSet makes this one lookup per entry instead of a scan of
                    // initialProducts.
                    if(productIds.contains(productId))  {
                        products.add(ProductMapper.toProduct(veldeTroDTO.getProduct()));
                    }
                }
            }
        }
        return products;
    }


    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Without a listener the button does nothing, not even dismiss.
     */
    private void onSubmitClicked(View view) {
        if (listener != null) {
            listener.onSubmit(selectedItems);
            dismiss();
        }
    }

    private void onAddClicked(View view) {
        openProductPicker();
    }

    /**
     * Runs on every LiveData change, but the adapter is updated only once the view model reports
     * the VeldeTroListLoader load complete, as set in onResult; earlier pages are only
     * accumulated.
     */
    private void onSampleStocksLoaded(List<VeldeTroDTO> sampleStocks) {
        if (viewModel.isStockSubmitted()) {
            if (adapter != null) {
                adapter.setAllItems(toSalesReturnProducts(sampleStocks));
                adapter.setSampleStocks(sampleStocks);
            }
        }
    }

    /**
     * Same gate for the chamber load: stocks reach the adapter only after onResult records that
     * all ApiEndpoints pages were fetched.
     */
    private void onStocksLoaded(List<StockDTO> stocks) {
        if (viewModel.isSampleSubmitted()) {
            if (adapter != null) {
                adapter.setStocks(stocks);
            }
        }
    }

    /**
     * Everything travels in one DetailBundle under FRAGMENT_DATA_HOLDER, which onActivityCreated
     * reads back: rules carry the products, items the sale records and quantity the count.
     */
    public static OrderProductDialogFragment newInstance(Long chamberId, List<CustomerProfile> products,
                                                         List<SaleRecord> saleRecords, int count) {
        OrderProductDialogFragment fragment = new OrderProductDialogFragment();

        Bundle arguments = new Bundle();
        DetailBundle holder = new DetailBundle();
        holder.setId(chamberId);
        holder.setRules(products);
        holder.setItems(saleRecords);
        arguments.putSerializable("FRAGMENT_DATA_HOLDER", holder);
        // Set after putSerializable, yet still read back, because the Bundle holds the holder
        // object itself until it is serialized.
        holder.setQuantity(count);

        fragment.setArguments(arguments);

        return fragment;
    }




    /**
     * Forced to FALSE only when there is no chamber id and count is 1. Otherwise it follows
     * canViewVeldeTro.
     */
    private void applyDefaultFilter() {
        // Reads getCount, so it must run after setCount. Example: chamberId null with count 1
        // gives FALSE; chamberId 3 with count 1, or a count of 0, gives canViewVeldeTro().
        Boolean flag = (chamberId != null || viewModel.getCount() != 1)
        ? viewModel.canViewVeldeTro() : Boolean.FALSE;
        viewModel.setFlag(flag);
    }


    /**
     * Must run after selectedItems and availableStocks are set, since the adapter is created with
     * those list objects and quantityListener edits the same selectedItems the adapter receives.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context,
                layoutManager.getOrientation()
        );
        binding.list.setLayoutManager(layoutManager);
        binding.list.addItemDecoration(dividerItemDecoration);
        adapter = new OrderProductAdapter(context, quantityListener, availableStocks, selectedItems);
        binding.list.setAdapter(adapter);
    }


    /**
     * Clears the adapter's available quantities and calls reset on the view model before starting
     * a load. Count 0 loads VeldeTro entries and count 1 loads the stock of chamberId; any other
     * count starts nothing. Only one loadNextPage call is made here, and its results arrive in
     * onResult.
     */
    private void openProductPicker() {
        if (adapter != null) {
            adapter.clearAvailableQuantities();
        }
        viewModel.reset();
        if (viewModel.getCount() == 0) {
            VeldeTroListLoader dialog = new VeldeTroListLoader(context, this);
            dialog.setPaginated(true);
            dialog.loadNextPage();
        } else if(viewModel.getCount() == 1){
            ApiEndpoints apiEndpoints = new ApiEndpoints(context, this);
            apiEndpoints.setTorbeViaId(chamberId);
            apiEndpoints.setPaginated(true);
            apiEndpoints.setResponseFields("Id,Product(Id),Quantity");
            apiEndpoints.loadNextPage();
        }

    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Result result) {
        // A null result is ignored.
        if (result == null) {
            return;
        }
        try {
            // Results are told apart by their type tag; a result whose tag matches neither loader
            // is ignored.
            if (CollectionUtils.isSame(result.getType(), ApiEndpoints.tag)) {
                if (result.getData() instanceof ErrorResult) {
                    // An error page jumps to the catch below, which only logs it, so the view
                    // model keeps what it held before.
                    throw new Exception();
                }
                // Unchecked cast: data under this tag must be a paginated list of StockDTO.
                CustomPaginatedListResponse<StockDTO> response = (CustomPaginatedListResponse<StockDTO>) result.getData();
                // The all-fetched flag is set before the page is added, so an observer notified by
                // addStocks already sees whether this was the last page.
                viewModel.setSampleSubmitted(response.isAllDataFetched());
                viewModel.addStocks(response.getList());
            } else if (CollectionUtils.isSame(result.getType(), VeldeTroListLoader.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                CustomPaginatedListResponse<VeldeTroDTO> response = (CustomPaginatedListResponse<VeldeTroDTO>) result.getData();
                // Same order as the other branch: flag first, then the page, so
                // onSampleStocksLoaded sees the right flag.
                viewModel.setStockSubmitted(response.isAllDataFetched());
                viewModel.addSampleStocks(response.getList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so it survives configuration changes of the dialog but not the
        // fragment itself.
        viewModel = new ViewModelProvider(this).get(StockViewModel.class);
        binding.setViewModel(viewModel);
        // Shows the search field expanded and then drops its focus.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    // Every keystroke reruns the adapter's filter with the full text.
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        Bundle arguments = getArguments();
        // Without arguments or a holder, chamberId stays null and neither setCount nor
        // applyDefaultFilter is called.
        if (arguments != null) {
            DetailBundle holder = (DetailBundle) arguments.getSerializable("FRAGMENT_DATA_HOLDER");
            if (holder != null) {
                chamberId = holder.getId();
                viewModel.setSelectedId(chamberId);
                this.initialProducts = holder.getRules();
                this.availableStocks = holder.getRules();
                this.previousItems = holder.getItems();
                viewModel.setCount(holder.getQuantity());
                applyDefaultFilter();
            }
        }
        // Null lists become empty ones so the adapter and the Gson copy below always get a list.
        if (availableStocks == null) {
            availableStocks = new ArrayList<>();
        }
        if (previousItems == null) {
            previousItems = new ArrayList<>();
        }
        // A new list of copied SaleRecords, so removing entries and quantity or flag edits leave
        // previousItems intact.
        Gson gson = new Gson();
        // previousItems is never null here, so the JSON is an array and the result is a list,
        // empty when there were no earlier records.
        selectedItems = gson.fromJson(gson.toJson(previousItems), new TypeToken<List<SaleRecord>>() {}.getType());
        // The adapter must see the final availableStocks and selectedItems, and the observers
        // started below push data into this adapter.
        setupRecyclerView();
        binding.firstButton.setOnClickListener(this::onCancelClicked);
        binding.thirdButton.setOnClickListener(this::onSubmitClicked);
        binding.secondButton.setOnClickListener(this::onAddClicked);
        // Observers use the view lifecycle owner, so they stop when the dialog's view is
        // destroyed.
        observeData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_product_dialog_fragment, container, false);
        // The binding follows the view lifecycle owner, so its LiveData expressions update only
        // while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature must come before the dialog's content is set, which
                // DialogFragment does after onCreateView returns, so it is done here.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // Keeps the soft keyboard hidden when the dialog opens.
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                );
            }
        }
        return binding.getRoot();
    }


    /**
     * Receives the selectedItems list itself, including records that remain only with active TRUE
     * after being unchecked.
     */
    public interface OnSubmitListener {
        void onSubmit(List<SaleRecord> item);
    }

}
