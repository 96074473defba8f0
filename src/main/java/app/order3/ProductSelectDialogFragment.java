/*
 * Dialog for choosing products and quantities, with stock data loaded page by page.
 * onActivityCreated reads products, selected records and optional sample stocks from the
 * DetailBundle argument, builds the adapter over a copy of the selected records, and observes the
 * ProductStockViewModel's two LiveData lists. The add button clears quantities, resets the view
 * model and starts a paginated loader that reports to onResult. onResult merges each page into the
 * view model, and the observers pass a list to the adapter only once the matching all-fetched flag
 * is set. Quantity changes from rows update selectedItems, which Done hands to the submit
 * listener.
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

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractSearchBinding;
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

import app.util2.CollectionUtils;

import app.model3.DetailBundle;

import app.stock.ApiEndpoints;

import veldetro.VeldeTroListLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductSelectDialogFragment extends DialogFragment implements ResultListener {
  private Context context;
  private AbstractSearchBinding binding;
  private ProductSelectAdapter adapter;
  /**
   * List the adapter shows. It is the same list object as initialProducts when both come from the
   * arguments.
   */
  private List<CustomerProfile> originalProducts;
  private List<SaleRecord> selectedItems;
  /**
   * Records passed in by the caller; selectedItems is a copy of this list made in
   * onActivityCreated.
   */
  private List<SaleRecord> selectedStocks;

  /**
   * Source of the customer ids that sample stock entries must match in buildProductList.
   */
  private List<CustomerProfile> initialProducts;
  private List<VeldeTroDTO> sampleStocks;
  private ProductStockViewModel viewModel;
  private OrderProductDialogFragment.OnSubmitListener confirmListener;

  // Listener for quantity changes from the adapter
  private ProductSelectAdapter.OnQuantityChangeListener itemListener =
      new ProductSelectAdapter.OnQuantityChangeListener() {
        // Position of the first record whose customer id equals the product's, or -1 when the
        // product or the list is null or nothing matches. Null records and records without a
        // customer are skipped.
        private int indexOf(CustomerProfile item) {
          if (item == null || ProductSelectDialogFragment.this.selectedItems == null) {
            return -1;
          }
          for (int i = 0; i < ProductSelectDialogFragment.this.selectedItems.size(); i++) {
            SaleRecord saleRecord = selectedItems.get(i);
            if (saleRecord == null) {
              continue;
            }
            CustomerProfile c = saleRecord.getCustomer();
            if (c != null && CollectionUtils.isEqual(c.getCustomerId(), item.getCustomerId())) {
              return i;
            }
          }
          return -1;
        }

        @Override
        public void onQuantityChanged(CustomerProfile product, Boolean status, Double quantity) {
          if (ProductSelectDialogFragment.this.selectedItems == null) {
            ProductSelectDialogFragment.this.selectedItems = new ArrayList<>();
          }
          // A null quantity is stored as 0. Checking product 12 with quantity 3 and no record adds
          // a record with quantity 3. If a record already exists, its quantity becomes 3 and its
          // active flag is cleared.
          Double q = (quantity == null ? 0d : quantity);
          int index = indexOf(product);
          if (status) {
            if (index == -1) {
              SaleRecord i = new SaleRecord();
              i.setCustomer(product);
              i.setQuantity(q);
              ProductSelectDialogFragment.this.selectedItems.add(i);
            } else {
              SaleRecord i = selectedItems.get(index);
              if (i == null) {
                i = new SaleRecord();
              }
              if (i.getCustomer() == null) {
                i.setCustomer(product);
              }
              i.setQuantity(q);
              i.setActive(null);
            }
          } else {
            // Unchecking removes a record without an id. A record with an id is kept for
            // submission and flagged with setActive(true).
            if (index != -1) {
              SaleRecord i = selectedItems.get(index);
              if (i == null || i.getId() == null) {
                ProductSelectDialogFragment.this.selectedItems.remove(index);
              } else {
                i.setActive(true);
              }
            }
          }
        }
      };

  /**
   * Observers use the view lifecycle, so they stop when the view is destroyed. LiveData hands each
   * observer its current value once it becomes active, including the sample stocks set from the
   * arguments just before this call.
   */
  private void observeData() {
    observeStocks(this.viewModel.getStocks());
    observeSampleStocks(this.viewModel.getSampleStocks());
  }

  private void observeSampleStocks(LiveData<List<VeldeTroDTO>> item) {
    item.observe(getViewLifecycleOwner(), sampleStocks -> onSampleStocksChanged(sampleStocks));
  }

  private void observeStocks(LiveData<List<StockDTO>> item) {
    item.observe(getViewLifecycleOwner(), stocks -> onStocksChanged(stocks));
  }

  /**
   * Keeps sample stock entries that have a positive quantity and a product whose id is among the
   * initial products' customer ids, mapped to profiles in sample order. For initial ids {7, 9} and
   * samples (7, qty 2), (8, qty 5), (9, qty 0), only product 7 remains. Returns null, not an empty
   * list, when sampleStocks is null.
   */
  private List<CustomerProfile> buildProductList(final List<VeldeTroDTO> sampleStocks) {
    Set<Long> customerIdsInOrder = new HashSet<>();
    if (this.initialProducts != null) {
      for (CustomerProfile p : this.initialProducts) {
        customerIdsInOrder.add(p.getCustomerId());
      }
    }

    List<CustomerProfile> items = null;
    if (sampleStocks != null) { // Process sample stocks if available
      items = new ArrayList<>();
      for (VeldeTroDTO s : sampleStocks) {
        if (s == null || s.getQuantity() == null || s.getQuantity() <= 0 || s.getProduct() == null) {
          continue;
        }
        if (customerIdsInOrder.contains(s.getProduct().getId())) {
            CustomerProfile v = ProductMapper.toProduct(s.getProduct());
            items.add(v);
        }
      }
    }
    return items;
  }

  private void onCancelClick(View v) {
    this.dismiss();
  }

  /**
   * Without a submit listener, the Done button does nothing.
   */
  private void onConfirmClick(View v) {
    if (this.confirmListener != null) {
      this.confirmListener.onSubmit(this.selectedItems);
      this.dismiss();
    }
  }

  private void onAddClick(View v) {
    this.showProductDialog();
  }

  private void onSampleStocksChanged(List<VeldeTroDTO> sampleStocks) {
    // Intermediate pages are ignored. The adapter gets the filtered product list and the sample
    // stocks only after the last page has set the flag.
    if (this.viewModel.isAllSampleStocksFetched()) {
      if (this.adapter != null) {
        this.adapter.setAllItems(buildProductList(sampleStocks));
        this.adapter.setSampleStocks(sampleStocks);
      }
    }
  }

  private void onStocksChanged(List<StockDTO> stocks) {
    // Same rule for stocks: the adapter sees them only once every page is fetched.
    if (this.viewModel.isAllStocksFetched()) {
      if (this.adapter != null) {
        this.adapter.setStocks(stocks);
      }
    }
  }

  /**
   * Packs the id and the three lists into one DetailBundle under the key that onActivityCreated
   * reads.
   */
  public static ProductSelectDialogFragment newInstance(
      Long falCodaId,
      List<CustomerProfile> products,
      List<SaleRecord> selectedItems,
      List<VeldeTroDTO> veldeTroDTOs) {
    ProductSelectDialogFragment fragment = new ProductSelectDialogFragment();
    Bundle args = new Bundle();
    DetailBundle holder = new DetailBundle();
    holder.setId(falCodaId);
    holder.setRules(products);
    holder.setItems(selectedItems);
    holder.setSampleStocks(veldeTroDTOs);
    args.putSerializable("FRAGMENT_DATA_HOLDER", holder);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Traced case by case, select-all becomes true only when the stock check for samples is off and
   * the sample stock view is enabled. Every other combination posts false.
   */
  private void updateFlags() {
    if (!viewModel.isCheckStockForSample() || !viewModel.isViewVeldeTro()) {
      if (!viewModel.isCheckStockForSample() && viewModel.isViewVeldeTro()) {
        viewModel.setSelectAll(true);
      } else if (!viewModel.isViewVeldeTro() && !viewModel.isViewVeldeTro()) {
        viewModel.setSelectAll(false);
      }
    } else {
      viewModel.setSelectAll(false);
    }
  }

  private void setupRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this.context, linearLayoutManager.getOrientation());
    this.binding.recyclerView.setLayoutManager(linearLayoutManager);
    this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
    // Needs viewModel and selectedItems to be set already, so it runs after both in
    // onActivityCreated.
    this.adapter = new ProductSelectAdapter(this.context, this.itemListener, this.originalProducts, this.selectedItems, viewModel.isCheckStockForSample());
    this.binding.recyclerView.setAdapter(this.adapter);
  }

  private void showProductDialog() {
    if (adapter != null) {
      // Clears entered quantities here, and through reset() clears both fetched flags and both
      // lists. The observers ignore the null lists that reset() sets, because the flags are false
      // by then.
      adapter.clearQuantities();
    }
    this.viewModel.reset();
    VeldeTroListLoader loader =
        new VeldeTroListLoader(context, this);
    loader.setPaginated(true);
    loader.loadNextPage();
  }

  public void setConfirmListener(OrderProductDialogFragment.OnSubmitListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;
    // Pages are told apart by result type. An ErrorResult becomes an exception that is only
    // logged, so a failed page leaves the view model unchanged. The all-fetched flag is set before
    // the page is added because adding calls setValue, which notifies the observer at once, and
    // the observer checks the flag; in the reverse order the last page would never reach the
    // adapter. Because setValue is used, this must run on the main thread.
    try {
      if (CollectionUtils.isEqual(result.getType(), ApiEndpoints.tag)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        CustomPaginatedListResponse<StockDTO> response =
            (CustomPaginatedListResponse<StockDTO>) result.getData();
        this.viewModel.setAllStocksFetched(response.isAllDataFetched());
        this.viewModel.addStocks(response.getList());
      } else if (CollectionUtils.isEqual(result.getType(), VeldeTroListLoader.requestId)) {
        if (result.getData() instanceof ErrorResult) {
          throw new Exception();
        }
        CustomPaginatedListResponse<VeldeTroDTO> response =
            (CustomPaginatedListResponse<VeldeTroDTO>) result.getData();
        this.viewModel.setAllSampleStocksFetched(response.isAllDataFetched());
        this.viewModel.addSampleStocks(response.getList());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.viewModel = new ViewModelProvider(this).get(ProductStockViewModel.class);
    this.binding.setViewModel(this.viewModel);
    this.binding.searchView.onActionViewExpanded();
    this.binding.searchView.clearFocus();
    this.binding.searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String newText) {
            if (adapter != null) {
              adapter.getFilter().filter(newText);
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String query) {
            return false;
          }
        });

    Bundle args = getArguments();
    if (args != null) {
      DetailBundle holder = (DetailBundle) args.getSerializable("FRAGMENT_DATA_HOLDER");
      if (holder != null) {
        // This initialProducts is used in buildProductList to check against sample stock availability
        this.initialProducts = holder.getRules();
        // This originalProducts is the list from which the adapter will show items.
        this.originalProducts = holder.getRules();
        this.selectedStocks = holder.getItems();
        this.sampleStocks = holder.getSampleStocks();
      }
    }
    // Runs after the arguments are read and depends only on the view model's settings.
    this.updateFlags();
    if (originalProducts == null) { // Ensure originalProducts is not null
        originalProducts = new ArrayList<>();
    }
    if (selectedStocks == null) {
      selectedStocks = new ArrayList<>();
    }
    // Copied so that adds and removals do not touch the caller's list; the records themselves are
    // still shared.
    this.selectedItems = new ArrayList<>(this.selectedStocks);

    this.setupRecyclerView();

    // Sample stocks passed in count as fully fetched, so the observer forwards them to the adapter
    // as soon as it is registered.
    if (CollectionUtils.isNotEmpty(sampleStocks)) {
      this.viewModel.setAllSampleStocksFetched(true);
      this.viewModel.setSampleStocks(sampleStocks);
    }

    // Set listeners for buttons
    this.binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
    this.binding.doneButton.setOnClickListener(v -> onConfirmClick(v));
    this.binding.actionButton.setOnClickListener(v -> onAddClick(v));

    observeData();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    this.binding =
        DataBindingUtil.inflate(
            inflater, R.layout.dcr_product_dialog_fragment, container, false);
    this.binding.setLifecycleOwner(getViewLifecycleOwner());
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      }
    }
    return this.binding.getRoot();
  }
}
