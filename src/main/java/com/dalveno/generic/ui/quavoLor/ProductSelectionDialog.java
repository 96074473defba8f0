/*
 * Lets the user pick products and set quantities, then returns the selection map to
 * ProductSelectionListener on Done. Products arrive page by page from
 * ProductAndCompetitorProductListTask, which calls back into onResult. Each DTO is turned into an
 * OfferRecord and stored in the view model, and changes to the item LiveData refresh the adapter
 * through updateSearchResults. The adapter is given a copy of the caller's selected-product map
 * and reports through onQuantitiesChanged, which posts whether the selection is acceptable. Typing
 * in the search view is debounced on a main-thread Handler. When a search finds nothing, a button
 * opens competitor product management with the query.
 */
package com.dalveno.generic.ui.quavoLor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ProductPhotoBindingBase;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.order3.ProductSelectionViewModel;
import app.product.ProductAndCompetitorProductListTask;
import app.viewmodel.ProductSelectionAdapter;
import app.viewmodel.ProductQuantityListener;

import com.dalveno.generic.ProgressImageLoader;
import com.dalveno.generic.dto.ProductAndCompetitorProductDto;
import com.dalveno.seliconPlus.bizPharma.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import model.ProductSelectionData;
import app.model3.OfferRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectionDialog extends DialogFragment implements ResultListener, ProductQuantityListener {

    private ProductSelectionViewModel viewModel;
    private ProductPhotoBindingBase binding;
    private List<OfferRecord> productList;
    private Map<Long, OfferRecord> selectedProducts;
    private ProductSelectionListener listener;
    private ProductSelectionAdapter productAdapter;
    private Context context;
    /**
     * The pending debounced search. It is replaced on every keystroke, after the previous one is
     * removed from the handler.
     */
    private Runnable searchRunnable;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ProductAndCompetitorProductListTask searchTask;

    public void setListener(ProductSelectionListener listener) {
        this.listener = listener;
    }

    // Selection is valid when some product has a quantity and none before it exceeds 999
    @Override
    public void onQuantitiesChanged(Map<Long, OfferRecord> selectedProducts) {
        boolean hasQuantity = false;
        boolean exceedsLimit = false;
        for (OfferRecord selectedProduct : selectedProducts.values()) {
            if (selectedProduct == null) continue;
            int quantity = selectedProduct.getCount();
            // Example: counts 3, 1200, 5. The 3 sets hasQuantity, then 1200 sets exceedsLimit and
            // stops the loop, so false is posted. Counts that are all 0 also post false, while 3
            // and 999 post true.
            if (quantity > 999) {
                exceedsLimit = true;
                break;
            } else if (quantity > 0) {
                hasQuantity = true;
            }
        }
        viewModel.postFlag(hasQuantity && !exceedsLimit);
    }

    @Override
    public void onResult(Result result) {
        // Only results tagged with the product-list request code are handled; any other result is
        // ignored.
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), ProductAndCompetitorProductListTask.requestCode)) {
            try {
                // An ErrorResult hides the page spinner and throws, so the shared catch shows
                // closeImage, whose click leads to onSearchClicked.
                if (result.getData() instanceof ErrorResult) {
                    binding.pageProgress.setVisibility(View.GONE);
                    throw new Exception();
                }
                // The cast is unchecked. A value that is not a List throws ClassCastException into
                // the catch below.
                List<ProductAndCompetitorProductDto> productAndCompetitorProductDtoList = (List<ProductAndCompetitorProductDto>) result.getData();
                // An empty page reaches setItems or addItems as null, because convertProducts
                // returns null rather than an empty list.
                List<OfferRecord> products = convertProducts(productAndCompetitorProductDtoList);
                // The flag set true in onActivityCreated marks the first, empty-key load. Its
                // items replace the view model's list and clearResults pushes them to the adapter.
                // The flag is then cleared, so later results are appended with addItems.
                if(CollectionUtils.isTrue(viewModel.isFlag())) {
                    viewModel.setItems(products);
                    clearResults();
                    viewModel.setFlag(Boolean.FALSE);
                } else {
                    products = convertProducts(productAndCompetitorProductDtoList);
                    viewModel.addItems(products);
                }
            } catch (Exception e) {
                binding.closeImage.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ProductSelectionViewModel.class);
        binding.setViewModel(viewModel);
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setQueryHint(context.getResources().getString(R.string.rx_survey_product_search_hint));

        Bundle args = getArguments();
        if(args != null) {
            ProductSelectionData data = (ProductSelectionData) args.getSerializable("FRAGMENT_DATA_HOLDER");
            if(data != null) {
                //selected products
                selectedProducts = copySelectedProducts(data.getSelectedProducts());
                if(!CollectionUtils.isEmptyMap(selectedProducts)) {
                    // Posts the same flag onQuantitiesChanged computes, so a preloaded selection
                    // is checked by the same quantity rule before any change.
                    onQuantitiesChanged(selectedProducts);
                }
                String agmId = data.getSelectedId();
                viewModel.setSelectedId(agmId);
            }
        }
        if(productList == null) {
            productList = new ArrayList<>();
        }
        // Marks the next result as the initial load; see onResult.
        viewModel.setFlag(Boolean.TRUE);
        // Runs before setupRecycler, so productAdapter is still null here and searchProducts skips
        // it. This fetches a first page with an empty key and full load off.
        searchProducts("", false);
        // setupRecycler needs selectedProducts set above; with no arguments bundle the adapter
        // receives null.
        setupRecycler();
        loadProductImage();
        setupListeners();
        observeProducts();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.multiple_product_selection_list_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Requested here, before this view becomes the dialog's content, as window
                // features cannot be requested later.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the match-parent size replaces the
        // default window size.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    /**
     * Returns a new LinkedHashMap in the source's iteration order, and an empty one for null or
     * empty input.
     */
    private Map<Long, OfferRecord> copySelectedProducts(Map<Long, OfferRecord> selectedProducts) {
        Map<Long, OfferRecord> selectedProductMap = new LinkedHashMap<>();
        if(selectedProducts == null || selectedProducts.isEmpty()) return selectedProductMap;
        for(Long id : selectedProducts.keySet()) {
            selectedProductMap.put(id, selectedProducts.get(id));
        }
        return selectedProductMap;
    }

    /**
     * Maps one DTO field by field. An item is enabled only when it has a competitor id; that id is
     * also stored in legacyCount, and the competitor name in remarks.
     */
    private OfferRecord toSelectedProduct(ProductAndCompetitorProductDto productAndCompetitorProductDto) {
        OfferRecord selectedProduct = null;
        if (productAndCompetitorProductDto != null) {
            selectedProduct = new OfferRecord();
            selectedProduct.setParentId(productAndCompetitorProductDto.getId());
            selectedProduct.setTitle(productAndCompetitorProductDto.getName());
            selectedProduct.setCode(productAndCompetitorProductDto.getCode());
            selectedProduct.setLegacyAmount(productAndCompetitorProductDto.getTp());
            selectedProduct.setEnabled(productAndCompetitorProductDto.getCompetitorId() != null);
            selectedProduct.setLegacyCount(productAndCompetitorProductDto.getCompetitorId());
            selectedProduct.setRemarks(productAndCompetitorProductDto.getCompetitorName());
        }
        return selectedProduct;
    }
    private List<OfferRecord> convertProducts(List<ProductAndCompetitorProductDto> productAndCompetitorProductDtoList) {
        List<OfferRecord> selectedProductList = null;
        // Null or empty input leaves the result null. Null DTOs are skipped, so the output can be
        // shorter than the input.
        if (CollectionUtils.isNotEmptyList(productAndCompetitorProductDtoList)) {
            selectedProductList = new ArrayList<>();
            for (ProductAndCompetitorProductDto dto : productAndCompetitorProductDtoList) {
                if (dto == null) continue;
                OfferRecord selectedProduct = toSelectedProduct(dto);
                selectedProductList.add(selectedProduct);
            }
        }
        return selectedProductList;
    }

    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setLayoutManager(manager);
        productAdapter = new ProductSelectionAdapter(context, selectedProducts, this);
        binding.itemList.setAdapter(productAdapter);
    }

    private void loadProductImage() {
        try {
            String agmId =  viewModel.getSelectedId();
            if (CollectionUtils.isBlank(agmId)) {
                agmId = " ";
            }
            RequestOptions options = new RequestOptions().circleCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(Priority.HIGH);
            new ProgressImageLoader(binding.photoView, binding.loadingBar).load(CollectionUtils.getImageUrl(agmId), options);
        } catch (Exception e) {
            DialogUtils.showMessage(context, R.string.image_load_error);
        }
    }

    private void setupListeners() {
        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Opens the keyboard whenever the field gains focus; without an
                    // InputMethodManager nothing happens.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm == null) return;
                    imm.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        binding.closeImage.setOnClickListener(this::onSearchClicked);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke at once clears the current items and hides the no-results button,
                // before the delayed search decides what to show.
                viewModel.clearItems();
                binding.searchContainer.setVisibility(View.GONE);
                if (query == null) {
                    query = "";
                }
                // The query is stored right away, so onSearchClicked and openCompetitorManage see
                // it even before the debounce fires.
                viewModel.setSelectedName(query);
                // Example: typing "a", "am", "amo" within a second cancels the first two
                // runnables, so only "amo" runs, 1000 ms after the last keystroke. With length 3
                // it passes the length > 2 test and starts a full search.
                handler.removeCallbacks(searchRunnable);
                String finalQuery = query;
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (finalQuery.length() > 2) {
                            if(productAdapter != null) {
                                productAdapter.setItems(null);
                            }
                            binding.closeImage.setVisibility(View.GONE);
                            searchProducts(finalQuery, true);
                        } else {
                            // An empty query, or one of one or two characters, makes no request.
                            // clearResults hides the progress bar and the no-results button and
                            // shows whatever viewModel.getItems() holds.
                            clearResults();
                        }
                    }
                };
                handler.postDelayed(searchRunnable, 1000);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });

        binding.btnDone.setOnClickListener(this::onConfirmClicked);
        binding.searchContainer.setOnClickListener(this::onClearClicked);
    }

    private void onSearchClicked(View view) {
        // closeImage does three things. With no query it focuses the search field and opens the
        // keyboard; with more than two characters it reruns the search; with one or two characters
        // it does nothing.
        if (CollectionUtils.isEmpty(viewModel.getSelectedName())) {
            binding.searchView.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                imm.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (CollectionUtils.isNotEmpty(viewModel.getSelectedName()) && viewModel.getSelectedName().length() > 2) {
            searchProducts(viewModel.getSelectedName(), true);
        }
    }

    private void clearResults() {
        binding.searchContainer.setVisibility(View.GONE);
        binding.pageProgress.setVisibility(View.GONE);
        if(productAdapter != null) {
            productAdapter.setItems(viewModel.getItems());
        }
    }

    /**
     * Hands back the working copy, and only when a listener is set; otherwise the dialog stays
     * open.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onProductsSelected(selectedProducts);
            dismiss();
        }
    }

    /**
     * The searchContainer button leads to competitor product management, carrying the current
     * query.
     */
    private void onClearClicked(View view) {
        openCompetitorManage();
    }

    private void observeProducts() {
        observeData(viewModel.getItemsLiveData());
    }

    private void observeData(LiveData<List<OfferRecord>> list) {
        list.observe(getViewLifecycleOwner(), products -> {
            updateSearchResults(products);
        });
    }

    private void updateSearchResults(List<OfferRecord> searchResults) {
        // Item changes are applied only while the current task has more pages. When searchTask is
        // null or on its last page, the list is left as it was.
        if(searchTask != null && !searchTask.isLastPage()) {
            if (productAdapter != null) {
                binding.pageProgress.setVisibility(View.GONE);
                int showRemainingButtonVisibility = View.GONE;
                // The no-results button appears only when the items are empty and the query is
                // longer than two characters, that is, when a typed search came back empty.
                if (CollectionUtils.isEmptyList(searchResults) && CollectionUtils.isNotEmpty(viewModel.getSelectedName())) {
                    if (viewModel.getSelectedName().length() > 2) {
                        showRemainingButtonVisibility = View.VISIBLE;
                    }
                }
                binding.searchContainer.setVisibility(showRemainingButtonVisibility);
                productAdapter.setItems(searchResults);
            }
        }
    }

    /**
     * Each call replaces searchTask, so isLastPage checks follow the newest search; rows and
     * items are cleared first so old results don't linger. The task's own progress is off because
     * pbLoading shows it.
     */
    private void searchProducts(String key, boolean progress) {
        if (productAdapter != null) {
            productAdapter.setItems(null);
        }
        viewModel.clearItems();
        searchTask = new ProductAndCompetitorProductListTask(context, this);
        binding.pageProgress.setVisibility(View.VISIBLE);
        searchTask.withProgress(false);
        searchTask.setSearchKey(key);
        // The progress argument goes to setFullLoad. It is false for the initial empty-key load,
        // and true for typed searches and reruns from closeImage.
        searchTask.setFullLoad(progress);
        searchTask.loadNextPage();
    }

    private void openCompetitorManage() {
        Bundle args = new Bundle();
        // The query travels under STRING_KEY. requireActivity throws IllegalStateException if the
        // dialog is no longer attached, and the activity must hold my_nav_host_fragment.
        args.putString("STRING_KEY", viewModel.getSelectedName());
        Navigation.findNavController(requireActivity().findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_competitor_product_manage, args);
    }

    public interface ProductSelectionListener {
        void onProductsSelected(Map<Long, OfferRecord> selectedProducts);
    }

    /**
     * Both values travel in the arguments bundle as ProductSelectionData and are read back in
     * onActivityCreated. The listener is not included and must be set separately with setListener.
     */
    public static ProductSelectionDialog newInstance(Map<Long, OfferRecord> selectedProducts, String selectedId) {
        ProductSelectionDialog dialog = new ProductSelectionDialog();
        Bundle args = new Bundle();
        ProductSelectionData data = new ProductSelectionData();
        data.setSelectedProducts(selectedProducts);
        data.setSelectedId(selectedId);
        args.putSerializable("FRAGMENT_DATA_HOLDER", data);
        dialog.setArguments(args);
        return dialog;
    }
}
